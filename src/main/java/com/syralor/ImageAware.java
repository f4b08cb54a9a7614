package com.syralor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * A view an image is loaded into, as the image loader sees it: its size, where the image goes,
 * and whether the view is still alive.
 */
public interface ImageAware {
    int getWidth();

    int getHeight();

    ImageSize getImageSize();

    boolean setBitmap(Bitmap bitmap);

    boolean setDrawable(Drawable drawable);

    View getView();

    int getViewHash();

    /**
     * This is true once the view is no longer alive; images should then not be delivered to it.
     */
    boolean isCollected();
}
