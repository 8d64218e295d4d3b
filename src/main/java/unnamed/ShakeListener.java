/*
 * Turns accelerometer readings into shake events for one OnShakeListener. start registers this
 * object with the system sensor service and stop unregisters it. Between the two calls, each
 * reading's total acceleration is measured against gravity. A reading over the threshold fires
 * onShake unless the previous firing was less than a second earlier.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client1798030.CShakeActivity;

/**
 * Watches the accelerometer between start() and stop(): an acceleration above 1.8 g counts as a
 * shake; shakes less than a second apart count once.
 */
public final class ShakeListener implements SensorEventListener {
	/** Told of each shake. */
	public interface OnShakeListener {
		void onShake();
	}

	private static final float THRESHOLD_G = 1.8f;
	private static final long MIN_GAP_NS = 1000000000L;
	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	/**
	 * Starts far in the past so the first strong reading passes the gap check. Half of MIN_VALUE
	 * keeps timestamp minus lastShake from overflowing for any realistic timestamp.
	 */
	private long lastShake = Long.MIN_VALUE / 2;

	public ShakeListener(CShakeActivity activity) {
		sensorManager = (SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void start() {
		// With no sensor service or no accelerometer, start does nothing and no shake is ever
		// reported.
		Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Magnitude over standard gravity reads about 1.0 at rest. A reading of (15, 10, 5) m/s²
		// gives sqrt(350) ≈ 18.7, and 18.7 / 9.81 ≈ 1.91, which passes 1.8.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// Timestamps are in nanoseconds, so MIN_GAP_NS is one second. A reading dropped by the gap
		// check does not move lastShake.
		if (g < THRESHOLD_G || event.timestamp - lastShake < MIN_GAP_NS)
			return;
		lastShake = event.timestamp;
		if (onShakeListener != null)
			onShakeListener.onShake();
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
