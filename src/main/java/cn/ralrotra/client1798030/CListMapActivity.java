/*
 * Shows a list's items as markers on a map, with listeners on the title-bar buttons and a locate
 * button that toggles tracking. onCreate wires the listeners, creates the location client and
 * overlay, then calls loader.load. load clears the old markers and starts MapLoadTask on a worker
 * thread. mapView and bubbleView are static, so all instances share them and they keep pointing at
 * the last screen's views. The location client stops in onDestroy.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListPage;
import unnamed.MapBackListener;
import unnamed.MapItemOverlay;
import unnamed.MapLoadTask;
import unnamed.MapLocationListener;
import unnamed.MapMenuListener;
import unnamed.MapToggleListener;

/**
 * A list's items as map markers (actionType 1, uiControl 10): back and reload in the title bar, a
 * button that follows the user's position.
 */
public class CListMapActivity extends BaseActivity {
	/**
	 * Static and replaced by each new screen's onCreate; the static helpers below use it rather
	 * than a per-instance view.
	 */
	public static MapView mapView;
	public static View bubbleView;
	public ActionItem actionItem;
	public ListPage response;
	public ArrayList overlayItems = new ArrayList();
	public MapItemOverlay itemOverlay;
	public LocationClient locationClient;
	public LocationData locationData = new LocationData();
	public MyLocationOverlay locationOverlay;
	/**
	 * An inner class, so load can reach this activity's fields and static map views directly.
	 */
	public final Loader loader = new Loader();
	private ArrayList items = new ArrayList();
	/**
	 * -1 means no marker bubble is open.
	 */
	private int selectedIndex = -1;
	private boolean tracking;
	private View locateButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setContentView(R.layout.map_list);
		initView();
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		titleText.setText(actionItem.title);
		btn_left.setImageResource(R.drawable.btn_back);
		btn_left.setOnClickListener(new MapBackListener(this));
		btn_menu.setOnClickListener(new MapMenuListener(this));
		mapView = (MapView) findViewById(R.id.map_view);
		locateButton = findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new MapToggleListener(this));
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationOverlay = new MyLocationOverlay(mapView);
		loader.load();
	}

	@Override
	protected void onDestroy() {
		// Location updates stop together with the screen.
		locationClient.stop();
		super.onDestroy();
	}

	/** Loads the items (again): drops the old markers and bubble, then runs MapLoadTask on a thread. */
	public final class Loader {
		public void load() {
			// Old markers and the bubble are removed before a reload so the new results are not
			// drawn over them.
			if (itemOverlay != null)
				mapView.getOverlays().remove(itemOverlay);
			if (bubbleView != null)
				mapView.removeView(bubbleView);
			overlayItems.clear();
			// Reset together with the removed bubble, so no stale index points into the cleared
			// overlay items.
			selectedIndex = -1;
			new Thread(new MapLoadTask(CListMapActivity.this)).start();
		}
	}

	/** Shows the user's position on the map while tracking. */
	public static void enableLocation(CListMapActivity a) {
		// Checks first, so repeated calls add the overlay only once.
		if (!mapView.getOverlays().contains(a.locationOverlay))
			mapView.getOverlays().add(a.locationOverlay);
	}

	/**
	 * Ignores its argument; the controller comes from the shared static map view.
	 */
	public static MapController getMapController(CListMapActivity a) {
		return mapView.getController();
	}

	public static ArrayList getItems(CListMapActivity a) {
		return a.items;
	}

	public static void setItems(CListMapActivity a, ArrayList items) {
		a.items = items;
	}

	/** Index of the marker whose bubble shows, -1 for none. */
	public static int getSelectedIndex(CListMapActivity a) {
		return a.selectedIndex;
	}

	public static void setSelectedIndex(CListMapActivity a, int index) {
		a.selectedIndex = index;
	}

	public static boolean isTracking(CListMapActivity a) {
		return a.tracking;
	}

	public static void setTracking(CListMapActivity a, boolean on) {
		a.tracking = on;
	}

	public static View getLocateButton(CListMapActivity a) {
		return a.locateButton;
	}
}
