package com.imageloader.library.core.assist;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Stand-in for the image loader's image size: Universal Image Loader's ImageSize (1.9.5), sized
 * from a view the way its ImageViewAware measures it.
 */
public class ImageSize extends com.nostra13.universalimageloader.core.assist.ImageSize {

	public ImageSize(int width, int height) {
		super(width, height);
	}

	public static ImageSize fromImageView(ImageView imageView) {
		ImageViewAware aware = new ImageViewAware(imageView);
		return new ImageSize(aware.getWidth(), aware.getHeight());
	}
}
