// Stand-in for the Baidu Location SDK (BDLocation); not the real SDK.
package com.baidu.location;

import android.location.Location;

/** One position fix: degrees, accuracy radius in metres, heading in degrees. */
public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final float direction;

	public BDLocation(Location fix) {
		latitude = fix.getLatitude();
		longitude = fix.getLongitude();
		radius = fix.getAccuracy();
		direction = fix.getBearing();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	/** The heading (the SDK's own spelling). */
	public float getDerect() {
		return direction;
	}
}
