/*
 * Runs on the thread started by ShareItemClickListener. It builds the share URL from the
 * activity's item name, title, image URL and description plus the tapped type, requests it, and
 * parses the reply as a ShowListResult stored in the activity. On success it opens ActionActivity
 * with that result and finishes; otherwise it clears the sharing flag and posts a message runnable
 * to the handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable implements Runnable{
	final ShareItemClickListener adapter;
	private int position;

	ShareRequestRunnable(ShareItemClickListener sharedialogListener,
			int position) {
		this.adapter = sharedialogListener;
		this.position = position;
	}

	public void run() {
		String url;
		String answer;
		Context con;
		try {
			// Only one share runs at a time: when the sharing flag is already set, this request
			// returns at once.
			if (ShareActivity.isSharing(this.adapter.activity))
				return;
			ShareActivity.setSharing(this.adapter.activity, true);
			con = this.adapter.activity.getBaseContext();
			String APIItemName = ShareActivity.getApiItem(this.adapter.activity).getName();
			String title = ShareActivity.getShareTitle(this.adapter.activity);
			int shareType = ShareActivity.getShareItems(this.adapter.activity)
					.get(this.position).type;
			String ImgUrl = ShareActivity.getImageUrl(this.adapter.activity);
			String description = ShareActivity.getDescription(this.adapter.activity);
			StringBuilder sb = new StringBuilder(ServerConfig.getServerUrl(con,""));
			// Every text value is URL-encoded.
			String share_path = "/content/share2aiidnew."+ServerConfig.extension+"?"
					+ "ActionItem=" + URLEncoder.encode(APIItemName) + "&title="
					+ URLEncoder.encode(title) + "&sharetype=" + shareType
					+ "&imgurl=" + URLEncoder.encode(ImgUrl) + "&description="
					+ URLEncoder.encode(description);

			// Example: type 3 with the title "a b" gives ...&title=a+b&sharetype=3&..., and the
			// common parameters follow the description.
			share_path = share_path + ServerConfig.getCommonParams(con);
			url = sb.append(share_path).toString();

			answer = HttpHelper.request(con, url, 0, true, false);
			
			
			ShowListResult tempResult = new ShowListResult(answer);
			
			ShareActivity.setShowListResult(this.adapter.activity, tempResult);
			// On success the sharing flag is left set, and the screen finishes after launching
			// ActionActivity with the parsed result and the share type.
			if (ShareActivity.getShowListResult(this.adapter.activity).listResult.success)
			{

				Intent jumpintent = new Intent(this.adapter.activity
						.getBaseContext(), ActionActivity.class);
				jumpintent.putExtra("ApiFormShowList", ShareActivity.getShowListResult(this.adapter.activity));
				jumpintent.putExtra("IsForShare", true);
				jumpintent.putExtra("ShareType", ShareActivity
						.getShareItems(this.adapter.activity).get(this.position).type);
				this.adapter.activity.startActivity(jumpintent);
				ShareActivity.getProgressDialog(this.adapter.activity).dismiss();
				this.adapter.activity.finish();
			} else {
				// A failed result clears the flag so another tap can retry, and
				// ShareSuccessRunnable shows the server's message on the handler's thread.
				ShareActivity.setSharing(this.adapter.activity, false);
				ShareActivity.getHandler(adapter.activity).post(new ShareSuccessRunnable(this));

			}
		} catch (Exception e) {
			// Any exception dismisses the dialog, clears the flag and posts the exception through
			// ShareErrorRunnable.
			ShareActivity.getProgressDialog(this.adapter.activity).dismiss();
			ShareActivity.setSharing(this.adapter.activity, false);
			ShareActivity.getHandler(adapter.activity).post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}

	}
}
