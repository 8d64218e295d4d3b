/*
 * Process-wide setup. onCreate publishes the single instance, creates and registers the
 * WXAPIFactory handle from the wx_app_id string, and subscribes to activity lifecycle events.
 * Activities are listed when created and removed when destroyed, which lets exitAll finish all of
 * them.
 */
package cn.ralrotra.client1798030;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	public static IWXAPI wxApi;
	/** False once the map SDK refused the app's key. */
	public boolean permissionGranted = true;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		String appId = getString(R.string.wx_app_id);
		wxApi = WXAPIFactory.createWXAPI(this, appId, false);
		wxApi.registerApp(appId);
		registerActivityLifecycleCallbacks(this);
	}

	/** Finishes every open activity. */
	public void exitAll() {
		// Iterates a copy, so list changes made while activities finish cannot disturb the loop;
		// clear() then empties the list at once.
		for (Activity a : new ArrayList<Activity>(activities))
			a.finish();
		activities.clear();
	}

	public void onActivityCreated(Activity a, Bundle b) {
		activities.add(a);
	}

	public void onActivityDestroyed(Activity a) {
		activities.remove(a);
	}

	public void onActivityStarted(Activity a) {
	}

	public void onActivityResumed(Activity a) {
	}

	public void onActivityPaused(Activity a) {
	}

	public void onActivityStopped(Activity a) {
	}

	public void onActivitySaveInstanceState(Activity a, Bundle b) {
	}
}
