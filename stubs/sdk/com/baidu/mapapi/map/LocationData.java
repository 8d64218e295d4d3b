// Stand-in for the Baidu Map SDK 2.x (LocationData); not the real SDK.
package com.baidu.mapapi.map;

/** The user's position as MyLocationOverlay shows it (degrees, metres, degrees). */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
