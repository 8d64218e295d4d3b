/*
 * Robolectric shadow that answers every SDK sandbox activity check with false, so activities
 * started through an ActivityGroup go down the normal start path.
 */
package cn.ralrotra.client1798030;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric gap: ActivityThread.startActivityNow (ActivityGroup's LocalActivityManager) asks
 * the SDK sandbox through a system context Robolectric lacks. No intent here is a sandbox one.
 * Registered in robolectric.properties.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class NoSdkSandbox {
	/**
	 * Static shadow method. The arguments are never read, because no test starts a sandbox
	 * activity.
	 */
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
