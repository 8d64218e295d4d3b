// Stand-in for the Baidu Map SDK 2.x (map overlays); not the real SDK.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Something drawn over the map that may take taps. */
public abstract class Overlay {
	/** Draws the overlay; MapView calls it on every frame. */
	protected void draw(Canvas canvas, MapView mapView) {
	}

	/** A tap on the map at point p; true when the overlay took it. */
	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
