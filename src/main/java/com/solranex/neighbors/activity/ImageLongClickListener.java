/*
 * Serves both as the long-press listener and as the worker: a long press takes the post image's
 * bitmap and starts a thread that runs this object's run.
 */
package com.solranex.neighbors.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;

/**
 * Long press on the post's image saves it to the gallery on a worker thread; the handler reports
 * the result.
 */
class ImageLongClickListener implements View.OnLongClickListener, Runnable {
	final NeighborDetailActivity activity;
	/**
	 * Written on the UI thread just before the thread starts and read by run; a later long press
	 * replaces it.
	 */
	private Bitmap bitmap;

	ImageLongClickListener(NeighborDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		Drawable drawable = activity.contentImage.getDrawable();
		if (!(drawable instanceof BitmapDrawable)) {
			// An image that is still missing or not backed by a bitmap is ignored, and the press
			// is not consumed.
			return false;
		}
		bitmap = ((BitmapDrawable) drawable).getBitmap();
		new Thread(this).start();
		return true;
	}

	@Override
	public void run() {
		String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
				activity.subject.getSubject_lab(), activity.subject.getSubject_countent());
		// The handler receives what insertImage returned: the new image's URI string, or null when
		// saving failed.
		activity.handler.obtainMessage(0, uri).sendToTarget();
	}
}
