// Stand-in for the Baidu Map SDK 2.x (MapController); not the real SDK.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves and zooms its MapView; animations finish at once. */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	public float setZoom(float level) {
		mapView.zoom = Math.max(3, Math.min(19, level));
		mapView.refresh();
		return mapView.zoom;
	}

	public void enableClick(boolean enable) {
		mapView.clickEnabled = enable;
	}

	/** Centres on point, then sends done (if any) as the end of the animation. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
