package com.solranex.neighbors;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's Activity shadow answers getParent() from a field of its own, so an activity an
 * ActivityGroup (MainActivity) starts would not see its parent: answer the one Android set.
 */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {

	@RealObject
	private Activity activity;

	@Implementation
	@Override
	protected Activity getParent() {
		// Robolectric's own field is null for an activity an ActivityGroup starts, so Android's
		// mParent is read instead.
		Activity parent = super.getParent();
		// A non-null parent from the shadow's field always wins; the reflected field is only a
		// fallback.
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(activity, "mParent");
	}
}
