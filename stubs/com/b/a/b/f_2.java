package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the shortened name of the display-options builder: Universal Image Loader's
 * DisplayImageOptions.Builder (loading, empty-uri and fail images; memory cache, disk cache, EXIF).
 */
public class f_2 extends DisplayImageOptions.Builder {

	public f_2 a(int imageRes) {
		showImageOnLoading(imageRes);
		return this;
	}

	public f_2 b(int imageRes) {
		showImageForEmptyUri(imageRes);
		return this;
	}

	public f_2 c(int imageRes) {
		showImageOnFail(imageRes);
		return this;
	}

	public f_2 a(boolean cacheInMemory) {
		cacheInMemory(cacheInMemory);
		return this;
	}

	public f_2 b(boolean cacheOnDisk) {
		cacheOnDisk(cacheOnDisk);
		return this;
	}

	public f_2 c(boolean considerExif) {
		considerExifParams(considerExif);
		return this;
	}

	public DisplayImageOptions a() {
		return build();
	}
}
