/*
 * Shows a loaded bitmap and then fades its view from fully transparent to opaque with a
 * decelerating curve over the configured number of milliseconds.
 */
package com.image.loader.core.display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class FadeInBitmapDisplayer implements BitmapDisplayer {
    private final int animationDuration;
    /**
     * All three source flags are fixed true, so network, disk-cache and memory-cache loads all
     * animate.
     */
    private final boolean animateFromNetwork = true;
    private final boolean animateFromDisc = true;
    private final boolean animateFromMemory = true;

    public FadeInBitmapDisplayer(int animationDurationMillis) {
        this.animationDuration = animationDurationMillis;
    }

    @Override
    public final void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The bitmap is set before the animation starts so the fade reveals the new image.
        imageAware.setImageBitmap(bitmap);
        if (animateFromNetwork && loadedFrom == LoadedFrom.NETWORK
                || (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE)
                || (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            View wrappedView = imageAware.getWrappedView();
            int duration = animationDuration;
            // A collected view has nothing to animate, so the step is skipped.
            if (wrappedView != null) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                // For example, a duration of 300 gives a 300 ms fade.
                alphaAnimation.setDuration(duration);
                alphaAnimation.setInterpolator(new DecelerateInterpolator());
                wrappedView.startAnimation(alphaAnimation);
            }
        }
    }
}
