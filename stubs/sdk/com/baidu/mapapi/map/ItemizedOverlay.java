// Stand-in for the Baidu Map SDK 2.x (ItemizedOverlay); not the real SDK.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers drawn with one drawable, bottom centre on their point. A map tap that hits a marker is
 * handed to onTap(index).
 */
public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** A tap on marker index; false when not handled. */
	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Point tap = mapView.toPixels(p);
		for (int i = items.size() - 1; i >= 0; i--)
			if (bounds(mapView, items.get(i)).contains(tap.x, tap.y))
				return onTap(i);
		return false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		for (OverlayItem item : items) {
			marker.setBounds(bounds(mapView, item));
			marker.draw(canvas);
		}
	}

	private Rect bounds(MapView mapView, OverlayItem item) {
		Point p = mapView.toPixels(item.getPoint());
		int w = Math.max(marker.getIntrinsicWidth(), 1), h = Math.max(marker.getIntrinsicHeight(), 1);
		return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
	}
}
