/*
 * Tests the map list screen, the place card and the shake screen. The map tests open
 * CListMapActivity with uiControl 10 and read its static mapView and bubbleView, which hold the
 * state of the activity the test just built. Marker taps are aimed by converting each overlay
 * item's geo point to screen pixels. setUp registers a fake accelerometer, and shake feeds it one
 * reading at a time. Each reading advances a nanosecond clock by two seconds, so timestamps always
 * increase. Each shake test stops the activity's shake listener at the end, before the next
 * activity is opened.
 */
package cn.ralrotra.client1798030;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MapContentItem;

@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {
	/**
	 * Sensor event timestamps are in nanoseconds, so this starts at 5 s; the first shake is
	 * stamped 7 s, the next 9 s, and so on.
	 */
	private long clock = 5000000000L;

	@Before
	public void setUp() {
		TestSupport.server();
		// Without an accelerometer registered, getDefaultSensor would find none for the shake
		// screen or for shake to use.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * uiControl 10 must route to the map screen and every other value used here to the shake
	 * screen; the routing is asserted before the activity is built.
	 */
	private static <T extends Activity> T open(int uiControl, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.uiControl = uiControl;
		item.actionId = actionId;
		item.zid = 1;
		item.title = "Entry";
		Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
		@SuppressWarnings("unchecked")
		Class<T> c = (Class<T>) (uiControl == 10 ? CListMapActivity.class : CShakeActivity.class);
		assertEquals(c.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, intent).setup().get();
		TestSupport.settle();
		return a;
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call sees only activities
	 * started since the last call, and null if none.
	 */
	private static String started(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getShortClassName();
	}

	/**
	 * A DOWN and an UP at the same point and the same time form a tap with no movement; idle then
	 * lets the resulting work run.
	 */
	private static void tapAt(int x, int y) {
		View v = CListMapActivity.mapView;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		TestSupport.idle();
	}

	/**
	 * Taps 2 pixels above the pixel position projected from the item's geo point.
	 */
	private static void tapMarker(CListMapActivity a, int index) {
		Point p = CListMapActivity.mapView.toPixels(((OverlayItem) a.overlayItems.get(index)).getPoint());
		tapAt(p.x, p.y - 2);
	}

	private static TextView bubbleTitle() {
		return (TextView) CListMapActivity.bubbleView.findViewById(R.id.map_bubble_title);
	}

	/**
	 * The force goes on the x axis, with 9.8 on z as the gravity component; in the tests 1f is too
	 * weak to count as a shake and 30f counts.
	 */
	private void shake(float force) {
		clock += 2000000000L;
		Sensor s = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s)
				.setValues(new float[] { force, 0, 9.8f }).setTimestamp(clock).build());
		TestSupport.settle();
	}

	@Test
	public void mapListCentresOnFirstItemWithOneMarkerPerPlacedItem() {
		CListMapActivity a = open(10, 17);
		// The map centres on the first item at zoom 14; GeoPoint takes integer degrees times 1e6,
		// as the locate test shows with 31.23 becoming 31230000.
		assertEquals(new GeoPoint(39908700, 116397500), CListMapActivity.mapView.getMapCenter());
		assertEquals(14f, CListMapActivity.mapView.getZoomLevel(), 0);
		// Four items but only three markers: one item gets no marker, and the rest map one-to-one
		// onto the overlay.
		assertEquals(4, CListMapActivity.getItems(a).size());
		assertEquals(3, a.itemOverlay.size());
		assertEquals(new GeoPoint(39999900, 116275500), a.itemOverlay.getItem(1).getPoint());
		// No bubble is shown and nothing is selected (-1) until a marker is tapped.
		assertEquals(View.GONE, CListMapActivity.bubbleView.getVisibility());
		assertEquals(-1, CListMapActivity.getSelectedIndex(a));
	}

	@Test
	public void emptyOrRefusedMapListLeavesTheMapEmpty() {
		// actionId 27 gives an empty list and 97 a refusal; in both cases no item overlay is
		// created and the map has no overlays.
		for (int id : new int[] { 27, 97 }) {
			CListMapActivity a = open(10, id);
			assertNull(a.itemOverlay);
			assertTrue(CListMapActivity.mapView.getOverlays().isEmpty());
		}
	}

	@Test
	public void markerTapsShowBubbleThenRunTheMatchingItemsDefaultAction() {
		CListMapActivity a = open(10, 17);
		// The first tap on a marker selects it and shows the bubble with the item's title.
		tapMarker(a, 1);
		assertEquals(View.VISIBLE, CListMapActivity.bubbleView.getVisibility());
		assertEquals("Summer Palace", bubbleTitle().getText().toString());
		// A second tap on the same marker runs that item's default action and clears the selection
		// back to -1.
		tapMarker(a, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(".ContentShowActivity", next.getComponent().getShortClassName());
		assertEquals("101", next.getStringExtra("SourceID"));
		assertEquals(-1, CListMapActivity.getSelectedIndex(a));

		// Marker 0's default action opens MapCardActivity and passes its MapContentItem.Location
		// as the "mapitem" extra.
		tapMarker(a, 0);
		assertEquals("Tian'anmen", bubbleTitle().getText().toString());
		tapMarker(a, 0);
		next = shadowOf(a).getNextStartedActivity();
		assertEquals(".MapCardActivity", next.getComponent().getShortClassName());
		assertEquals("Tian'anmen Square", ((MapContentItem.Location) next.getSerializableExtra("mapitem")).name);

		// Marker 2 shows its bubble too, but its second tap starts no activity.
		tapMarker(a, 2);
		assertEquals("Temple of Heaven", bubbleTitle().getText().toString());
		tapMarker(a, 2);
		assertNull(started(a));
		// A tap away from every marker hides the bubble.
		tapAt(1, 1);
		assertEquals(View.GONE, CListMapActivity.bubbleView.getVisibility());
	}

	@Test
	public void locateButtonTracksTheDevicePosition() {
		CListMapActivity a = open(10, 17);
		// The permission is granted after the screen opens but before the locate click, and a
		// last-known GPS fix at 31.23, 121.47 is set for the click to pick up.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		fix.setAccuracy(30);
		LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// The first click starts tracking: the location client runs, the compass is on, the
		// overlay is added, and the map centre moves to the fix, 31230000, 121470000.
		CListMapActivity.getLocateButton(a).performClick();
		TestSupport.settle();
		assertTrue(CListMapActivity.isTracking(a));
		assertTrue(a.locationClient.isStarted());
		assertTrue(a.locationOverlay.isCompassEnable());
		assertTrue(CListMapActivity.mapView.getOverlays().contains(a.locationOverlay));
		assertEquals(31.23, a.locationOverlay.getMyLocation().latitude, 1e-9);
		assertEquals(new GeoPoint(31230000, 121470000), CListMapActivity.mapView.getMapCenter());
		// A second click stops the location client and turns the compass off.
		CListMapActivity.getLocateButton(a).performClick();
		TestSupport.settle();
		assertFalse(a.locationClient.isStarted());
		assertFalse(a.locationOverlay.isCompassEnable());
	}

	@Test
	public void reloadKeepsOneOverlayAndBubbleAndBackFinishes() {
		CListMapActivity a = open(10, 17);
		// The menu button on this screen reloads the list.
		a.btn_menu.performClick();
		TestSupport.settle();
		// After the reload the map still has one overlay, one child view (the bubble) and three
		// marker items, so nothing is added twice.
		assertEquals(1, CListMapActivity.mapView.getOverlays().size());
		assertEquals(1, CListMapActivity.mapView.getChildCount());
		assertEquals(3, a.overlayItems.size());
		// The left button finishes the screen.
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void mapCardShowsThePlaceAndDialsItsPhone() throws Exception {
		// org.json accepts the unquoted keys and single-quoted values in this literal, so the
		// Location is built from the same JSON shape the server sends.
		MapContentItem.Location place = new MapContentItem.Location(new JSONObject(
				"{latitude:'39.9', longitude:'116.4', title:'T', name:'Tea house', address:'1 Main St',"
						+ " description:'Quiet', phone:'01012345678', imageSource:'/img/blue.png'}"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapCardActivity.class).putExtra("mapitem", place);
		MapCardActivity a = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		TestSupport.settle();
		assertEquals("Tea house", a.titleText.getText().toString());
		assertEquals("1 Main St", MapCardActivity.getAddressView(a).getText().toString());
		assertEquals("Quiet", MapCardActivity.getDescriptionView(a).getText().toString());
		assertEquals("01012345678", MapCardActivity.getPhoneView(a).getText().toString());
		// Tapping the phone row opens the dialler with "tel:" followed by the phone text.
		MapCardActivity.getPhoneLayout(a).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01012345678", dial.getDataString());
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void eachShakeModeShowsItsOwnBlockAndAShakeFillsIt() {
		// The order of modes also fixes the order of blocks: block i belongs to modes[i], so
		// exactly one block is visible in each mode.
		int[] modes = { 11, 12, 18, 19 };
		for (int mode : modes) {
			CShakeActivity a = open(mode, 18);
			View[] blocks = { CShakeActivity.getBannerView(a), CShakeActivity.getThumbView(a),
					CShakeActivity.getStatusView(a), CShakeActivity.getActionView(a) };
			for (int i = 0; i < modes.length; i++)
				assertEquals(modes[i] == mode ? View.VISIBLE : View.GONE, blocks[i].getVisibility());
			// The shaking layout is shown only in mode 11, and the content container stays hidden
			// until a shake succeeds.
			assertEquals(mode == 11 ? View.VISIBLE : View.GONE, CShakeActivity.getShakingLayout(a).getVisibility());
			assertEquals(View.GONE, CShakeActivity.getContentContainer(a).getVisibility());
			// A force of 1 leaves no result, while a force of 30 fills and shows the content and
			// clears the busy flag.
			shake(1f);
			assertNull(CShakeActivity.getResult(a));
			// The texts shown are drawn from the fixture's options, so the checks allow either
			// alternative.
			shake(30f);
			assertEquals(View.VISIBLE, CShakeActivity.getContentContainer(a).getVisibility());
			assertFalse(CShakeActivity.isBusy(a));
			if (mode == 11)
				assertTrue(CShakeActivity.getBannerTitleView(a).getText().toString().matches("Spring concert|Summer fair"));
			if (mode == 12)
				assertTrue(CShakeActivity.getThumbTitleView(a).getText().toString().matches("(Coupon|Tip):"));
			if (mode == 18)
				assertTrue(CShakeActivity.getStatusSubTitleView(a).getText().toString().startsWith("Day "));
			// The index picks the block that belongs to the current mode; tapping it must open
			// ContentShowActivity.
			blocks[mode == 11 ? 0 : mode == 12 ? 1 : mode == 18 ? 2 : 3].performClick();
			assertEquals(".ContentShowActivity", started(a));
			// Stopping the listener keeps this activity from reacting to the shakes sent in the
			// next iteration.
			CShakeActivity.getShakeListener(a).stop();
		}
	}

	@Test
	public void refusedOrEmptyShakeShowsTheErrorAndAllowsAnotherShake() {
		// actionId 97 is refused and 19 returns nothing; both must show the shake error dialog and
		// clear the busy flag.
		for (int id : new int[] { 97, 19 }) {
			CShakeActivity a = open(11, id);
			shake(30f);
			assertFalse(CShakeActivity.isBusy(a));
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertTrue(d.isShowing());
			assertEquals(a.getString(R.string.shake_error_title), shadowOf(d).getTitle().toString());
			// The negative button closes the dialog and leaves the content hidden, ready for
			// another shake.
			d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			TestSupport.idle();
			assertFalse(d.isShowing());
			assertEquals(View.GONE, CShakeActivity.getContentContainer(a).getVisibility());
			CShakeActivity.getShakeListener(a).stop();
		}
	}
}
