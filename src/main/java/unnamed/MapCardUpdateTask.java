/*
 * Runnable that fills the map card screen from the activity's card: it starts the image download
 * for the card's location and sets the name, address, description, phone, dial action and title.
 */
package unnamed;

import cn.ralrotra.client1798030.MapCardActivity;

public final class MapCardUpdateTask implements Runnable {

	private int latitude;
	private int longitude;
	final MapCardActivity activity;

	public MapCardUpdateTask(MapCardActivity mapCardActivity, int latitude,
			int longitude) {

		this.activity = mapCardActivity;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final void run() {

		// The image URL is built from the card's image source plus the stored latitude and
		// longitude, then downloaded into the card's image view.
		activity.imageDownload
				.download(
						activity,
						Logger.getImageUrl(activity, MapCardActivity.getCard(activity).imageSource,
								latitude, longitude), MapCardActivity.getImageView(activity),
						activity.graybmp, 0, 0, null, 0);
		// run sets view text, so it has to execute on the UI thread.
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(
				new MapCardDialClickListener(this));
		activity.menuBar.setlistAdapter(
				activity, null);
		activity.titleText.setText(MapCardActivity.getCard(activity).name);
	}
}
