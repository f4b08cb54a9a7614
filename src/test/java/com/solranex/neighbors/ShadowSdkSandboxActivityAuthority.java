package com.solranex.neighbors;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no system context and no package manager answer for the SDK sandbox, which
 * SDK 35's ActivityThread asks about when an ActivityGroup (MainActivity) starts its children:
 * no intent of this app is an SDK sandbox activity's.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Returning false for every intent keeps ActivityThread on the ordinary start path, away
		// from the system context and package manager that Robolectric lacks.
		return false;
	}
}
