package com.lib.imageloader.core.view.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageSwitcher;

import com.image.loader.core.aware.ViewAware;

/**
 * Puts the loaded image into an ImageSwitcher, which switches to its next view. The switcher has
 * no bitmap setter, so a bitmap goes in as a BitmapDrawable.
 */
public class ImageSwitcherAware extends ViewAware {

    public ImageSwitcherAware(View view) {
        super(view);
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageSwitcher) view).setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        ((ImageSwitcher) view).setImageDrawable(drawable);
    }
}
