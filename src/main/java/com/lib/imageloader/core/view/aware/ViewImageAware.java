package com.lib.imageloader.core.view.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.image.loader.core.aware.ViewAware;

/**
 * Puts the loaded image into any other view as its background; a bitmap goes in as a
 * BitmapDrawable.
 */
public class ViewImageAware extends ViewAware {

    public ViewImageAware(View view) {
        super(view);
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        view.setBackground(drawable);
    }
}
