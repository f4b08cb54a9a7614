/*
 * Adapts an ImageView for an image loader: it holds the view only weakly, reports the size to
 * decode for, sets the result image and identifies the target view. Every method first reads the
 * reference into a local. A view cleared by the garbage collector therefore yields 0, null or
 * false, not an exception, and isCollected reports that case.
 */
package com.syralor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.L;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ImageViewAware implements ImageAware {
    protected Reference<ImageView> viewRef;

    public ImageViewAware(ImageView imageView) {
        this.viewRef = new WeakReference(imageView);
    }

    @Override
    public int getWidth() {
        int width = 0;
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // For wrap_content the current laid-out width is skipped, so it is not tied to whatever
            // content is shown now.
            if (params == null || params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = imageView.getWidth();
            }
            // The fallback order is the laid-out width, then a positive LayoutParams width, then
            // the ImageView's mMaxWidth. MATCH_PARENT and WRAP_CONTENT are negative constants, so
            // the <= 0 test rejects them; for example, WRAP_CONTENT with no positive mMaxWidth
            // returns 0.
            if (width <= 0 && params != null) {
                width = params.width;
            }
            if (width <= 0) {
                width = getFieldValue(imageView, "mMaxWidth");
            }
            L.d("width = " + width);
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = 0;
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The same three-step fallback as getWidth, applied to heights.
            if (params == null || params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = imageView.getHeight();
            }
            if (height <= 0 && params != null) {
                height = params.height;
            }
            if (height <= 0) {
                height = getFieldValue(imageView, "mMaxHeight");
            }
            L.d("height = " + height);
        }
        return height;
    }

    @Override
    public ImageSize getImageSize() {
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            // The view is checked only here; if it is collected before getWidth or getHeight read
            // it, they return 0.
            return new ImageSize(getWidth(), getHeight());
        }
        return null;
    }

    @Override
    public boolean setBitmap(Bitmap bitmap) {
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }

    @Override
    public boolean setDrawable(Drawable drawable) {
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
            return true;
        }
        return false;
    }

    @Override
    public View getView() {
        return this.getImageView();
    }

    @Override
    public int getViewHash() {
        ImageView imageView = this.viewRef.get();
        if (imageView == null) {
            // Once the view is collected, the wrapper's own Object hash is used, so the method
            // still returns a value.
            return super.hashCode();
        }
        return imageView.hashCode();
    }

    @Override
    public boolean isCollected() {
        return this.viewRef.get() == null;
    }

    public ImageView getImageView() {
        return this.viewRef.get();
    }

    // Reads an int field declared on ImageView by reflection; 0 when missing or out of range.
    private static int getFieldValue(Object obj, String fieldName) {
        int result = 0;
        try {
            // The field is looked up on ImageView.class itself, so it is found even when obj is a
            // subclass; setAccessible lets a non-public field be read.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            // A field that isn't an int fails the cast and, like a missing field, is logged and
            // yields 0; Integer.MAX_VALUE is rejected too.
            int fieldValue = (Integer) field.get(obj);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                result = fieldValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }
}
