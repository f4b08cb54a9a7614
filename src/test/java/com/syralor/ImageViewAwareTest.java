/*
 * Runs ImageViewAware against a real ImageView under Robolectric. The first test goes through the
 * order of sources the wrapper takes its size from: layout params, then the laid-out size, then
 * the max size. The second test sets images while the view is still held. It then clears the
 * wrapper's view reference, after which each setter must return false, the size must be 0 and the
 * hash must stop following the view.
 */
package com.syralor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solranex.neighbors.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The image loader's view wrapper: sizes, images, and the view going away. */
@RunWith(AppTestRunner.class)
public class ImageViewAwareTest {

	@Test
	public void sizeComesFromTheViewThenItsLayoutParamsThenItsMaxSize() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageViewAware aware = new ImageViewAware(view);
		// The view has not been laid out yet, so its width and height are 0 and the expected 120
		// by 90 can only come from the params.
		view.setLayoutParams(new ViewGroup.LayoutParams(120, 90));
		assertEquals(120, aware.getWidth());
		assertEquals(90, aware.getHeight());
		// Once the view is laid out, its 64 by 48 takes the place of the params' 120 by 90.
		view.layout(0, 0, 64, 48);
		assertEquals(64, aware.getWidth());
		assertEquals(48, aware.getHeight());
		// WRAP_CONTENT gives no size. The assertions below expect the max size set next, 200 by
		// 150, not the earlier 64 by 48 layout.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setMaxWidth(200);
		view.setMaxHeight(150);
		assertEquals(200, aware.getWidth());
		assertEquals(150, aware.getHeight());
	}

	@Test
	public void imagesReachTheLiveViewAndNothingIsTouchedOnceItIsGone() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageViewAware aware = new ImageViewAware(view);
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		assertTrue(aware.setBitmap(bitmap));
		assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
		ColorDrawable drawable = new ColorDrawable(0xff336699);
		assertTrue(aware.setDrawable(drawable));
		assertSame(drawable, view.getDrawable());
		assertFalse(aware.isCollected());
		assertEquals(view.hashCode(), aware.getViewHash());

		// Clearing the reference acts as if the view had been collected. viewRef is reached
		// directly, so it has to stay visible to this package.
		aware.viewRef.clear();
		assertTrue(aware.isCollected());
		assertNull(aware.getView());
		assertFalse(aware.setBitmap(bitmap));
		assertFalse(aware.setDrawable(drawable));
		assertEquals(0, aware.getWidth());
		// With no view left, the hash falls back to the wrapper's own identity hash instead of the
		// view's hashCode checked above.
		assertEquals(System.identityHashCode(aware), aware.getViewHash());
	}
}
