/*
 * Shows one map place as a card. onCreate installs MapCardLayout. loadCard then reads the
 * serialized place from the "mapitem" extra and builds and runs a MapCardUpdateTask with the
 * place's latitude and longitude in millionths of a degree. The static getters and setters hold
 * the card's views so other classes can reach them; each setter must run before its getter is
 * read, or the getter returns null.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardUpdateTask;
import unnamed.MapContentItem;

/** A map place's card (extra "mapitem", the place of a map item): image, texts and a phone row. */
public class MapCardActivity extends BaseActivity {
	private MapContentItem.Location card;
	private ImageView imageView;
	private TextView nameView, addressView, descriptionView, phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MapCardLayout(this, this));
	}

	/** Reads the place from the intent and fills the card; its coordinates go to the image URL. */
	public static void loadCard(MapCardActivity a) {
		a.card = (MapContentItem.Location) a.getIntent().getSerializableExtra("mapitem");
		// Latitude and longitude arrive as strings in degrees; each goes through microDegrees, so
		// a value that fails to parse becomes 0 instead of throwing.
		new MapCardUpdateTask(a, microDegrees(a.card.latitude), microDegrees(a.card.longitude)).run();
	}

	/**
	 * Converts degrees as text to whole millionths, truncating toward zero: "12.5" gives 12500000,
	 * "-0.0000015" gives -1, and text that does not parse as a double, such as "abc", gives 0.
	 */
	private static int microDegrees(String degrees) {
		try {
			return (int) (Double.parseDouble(degrees) * 1e6);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static MapContentItem.Location getCard(MapCardActivity a) {
		return a.card;
	}

	public static void setImageView(MapCardActivity a, ImageView v) {
		a.imageView = v;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static void setNameView(MapCardActivity a, TextView v) {
		a.nameView = v;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setDescriptionView(MapCardActivity a, TextView v) {
		a.descriptionView = v;
	}

	public static TextView getDescriptionView(MapCardActivity a) {
		return a.descriptionView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) {
		a.phoneLayout = v;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}
}
