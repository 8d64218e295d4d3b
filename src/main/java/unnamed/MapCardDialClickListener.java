/*
 * Click handler on the card's phone row that opens the dialer with the card's phone number already
 * filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.MapCardActivity;

final class MapCardDialClickListener implements OnClickListener {

	private MapCardUpdateTask task;

	MapCardDialClickListener(MapCardUpdateTask mapCardUpdateTask) {

		this.task = mapCardUpdateTask;
	}

	@Override
	public final void onClick(View v) {

		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.task.activity).phone);
		// ACTION_DIAL only puts the number in the dialer; the user still has to place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.task.activity.startActivity(intent);
	}
}
