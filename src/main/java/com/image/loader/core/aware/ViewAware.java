/*
 * Adapts an Android View for an image loader, holding it only through a weak reference so a
 * pending load doesn't keep the view alive. Size queries prefer the laid-out size and fall back to
 * layout parameters, the id tracks the view's hash, and the bitmap and drawable setters run only
 * on the main thread, handing the actual drawing to subclass hooks.
 */
package com.image.loader.core.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewAware implements ImageAware {
    protected boolean checkActualViewSize;
    protected Reference<View> viewReference;

    protected abstract void setImageBitmapInto(Bitmap bitmap, View view);

    protected abstract void setImageDrawableInto(Drawable drawable, View view);

    public ViewAware(View view) {
        this(view, (byte) 0);
    }

    /**
     * Rejects a null view up front, so later reads of the reference yield null only once the view
     * is gone.
     */
    private ViewAware(View imageView, byte unused) {
        if (imageView == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        this.viewReference = new WeakReference<>(imageView);
        this.checkActualViewSize = true;
    }

    @Override
    public int getWidth() {
        int width = 0;
        View view = this.viewReference.get();
        int actualWidth;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The measured width is used only for views not set to WRAP_CONTENT (-2). Trace: an
            // unlaid view with width 0 and params width 200 returns 200; params WRAP_CONTENT skips
            // measuring and returns -2; a collected view returns 0.
            if (this.checkActualViewSize && layoutParams != null && layoutParams.width != -2) {
                actualWidth = view.getWidth();
            } else {
                actualWidth = 0;
            }
            if (actualWidth <= 0 && layoutParams != null) {
                width = layoutParams.width;
            } else {
                width = actualWidth;
            }
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = 0;
        View view = this.viewReference.get();
        int actualHeight;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Same fallback as getWidth, applied to height.
            if (this.checkActualViewSize && layoutParams != null && layoutParams.height != -2) {
                actualHeight = view.getHeight();
            } else {
                actualHeight = 0;
            }
            if (actualHeight <= 0 && layoutParams != null) {
                height = layoutParams.height;
            } else {
                height = actualHeight;
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    @Override
    public View getWrappedView() {
        return this.viewReference.get();
    }

    @Override
    public final boolean isCollected() {
        return this.viewReference.get() == null;
    }

    @Override
    public final int getId() {
        View view = this.viewReference.get();
        // Once the view is collected the id falls back to this wrapper's own Object hash, so it
        // stays stable without the view.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public final boolean setImageBitmap(Bitmap bitmap) {
        // Views may only be touched on the main thread; off it, or once the view is gone, nothing
        // is set and false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = this.viewReference.get();
            if (view != null) {
                setImageBitmapInto(bitmap, view);
                return true;
            }
        } else {
            L.w("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public final boolean setImageDrawable(Drawable drawable) {
        // Same thread and collection checks as setImageBitmap.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = this.viewReference.get();
            if (view != null) {
                setImageDrawableInto(drawable, view);
                return true;
            }
        } else {
            L.w("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }
}
