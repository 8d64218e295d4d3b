/*
 * Receives network and permission callbacks from the Baidu map SDK, logs each error code under one
 * shared tag, and shows a long map-error toast through the application singleton.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1798030.MyApplication;
import cn.ralrotra.client1798030.R;

import com.baidu.mapapi.MKGeneralListener;

public final class AppGeneralListener implements MKGeneralListener {

	public final void onGetNetworkState(int errorcode) {

		Logger.log("MyGeneralListener",
				new StringBuilder("onGetNetworkState error is ").append(
						errorcode).toString());

		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int errorcode) {

		Logger.log("MyGeneralListener",
				new StringBuilder("onGetPermissionState error is ").append(
						errorcode).toString());

		// Only code 0 counts as a permission failure here: it shows the toast and clears the
		// application's permissionGranted flag, while any other code is just logged.
		if (errorcode == 0) {
			Toast.makeText(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionGranted = false;
		}
	}
}
