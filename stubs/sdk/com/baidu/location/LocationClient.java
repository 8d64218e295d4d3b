// Stand-in for the Baidu Location SDK (LocationClient); not the real SDK: the device behind it is
// Android's LocationManager (its last known GPS or network fix).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler main = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		// Only sets the flag that requestLocation checks; the SDK's start also launches its
		// location service.
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** Asks the device for a fix; listeners get it (null when there is none) on the main thread. */
	public int requestLocation() {
		if (!started)
			return 1;
		final BDLocation fix = lastFix();
		main.post(new Runnable() {
			public void run() {
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
					l.onReceiveLocation(fix);
			}
		});
		return 0;
	}

	private BDLocation lastFix() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null)
					return new BDLocation(l);
			}
		} catch (SecurityException e) {
		} catch (IllegalArgumentException e) {
		}
		return null;
	}
}
