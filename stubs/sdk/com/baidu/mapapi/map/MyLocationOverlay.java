// Stand-in for the Baidu Map SDK 2.x (MyLocationOverlay); not the real SDK.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Draws the user's position as a dot, with a heading line while the compass is on. */
public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLocationOverlay(MapView mapView) {
		paint.setColor(0xFF2A7BE4);
		paint.setStrokeWidth(3);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnable() {
		return compass;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data == null)
			return;
		Point p = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		canvas.drawCircle(p.x, p.y, 8, paint);
		if (compass) {
			double a = Math.toRadians(data.direction);
			canvas.drawLine(p.x, p.y, (float) (p.x + 24 * Math.sin(a)), (float) (p.y - 24 * Math.cos(a)), paint);
		}
	}
}
