/*
 * Background check for new content, started with a context by CheckAlarmReceiver. It reads the
 * vibrate flag and the last seen ID from the app's default preferences and queries the
 * content-check endpoint with that ID. On a successful response it saves the returned last ID and,
 * when new items exist, adds them to the static unread counter. It then posts a notification that
 * opens AlarmAlert with the item details as extras. Every exception is caught and only logged, so
 * a failed check leaves preferences and the counter untouched.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client1798030.AlarmAlert;
import cn.ralrotra.client1798030.CheckAlarmReceiver;
import cn.ralrotra.client1798030.R;

public final class CheckNewContentThread extends Thread
{
	private CheckAlarmReceiver owner;
	private Context context;

	public CheckNewContentThread(CheckAlarmReceiver owner,Context context)
	{
		super();
		this.owner = owner;
		this.context = context;
	}

	public final void run()
	{
		try
		{
			Logger.log("CheckNewService", "Checking new content...");

			SharedPreferences settings = context.getSharedPreferences(
					"cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE);
			// Vibration is off unless the user enabled it; "0" is used as the last ID when none
			// has been stored yet.
			boolean isVibrate = settings.getBoolean("vibrate", false);
			String lastID = settings.getString("lastID", "0");

			String url = ServerConfig.getServerUrl(context, "");
			url += "/content/NewCheck." + ServerConfig.extension;
			url += "?ZID=0";
			url += "&LastID=" + lastID;
			url += ServerConfig.getCommonParams(context);

			String response = HttpHelper.request(context, url, 0x00, false,
					true);
			NewContentResponse newContentResponse = new NewContentResponse(
					response);

			NewContentItem data = new NewContentItem();
			data.newContent = newContentResponse.content;
			// Long.parseLong throws on an empty or non-numeric ID; the catch below then logs it
			// and nothing else happens.
			data.newLastId = Long.parseLong(newContentResponse.lastId);
			data.newContent = newContentResponse.content;
			data.zhuiType = newContentResponse.zhuiType;
			data.zhuiId = newContentResponse.zhuiId;

			Logger.log("CheckNewService", "OK,LastID:"
					+ newContentResponse.lastId + ",newCount:"
					+ newContentResponse.newCount);

			if (newContentResponse.result.success)
			{
				// Only a real ID is saved, so a response of "0" or an empty ID never rolls the
				// stored position back.
				if (!newContentResponse.lastId.equals("0") && !newContentResponse.lastId.equals(""))
				{
					lastID = newContentResponse.lastId;
					SharedPreferences.Editor lastIdEditor = settings.edit();
					lastIdEditor.putString("lastID", lastID);
					lastIdEditor.commit();
				}

				int newCount = newContentResponse.newCount;
				Logger.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);

				if (newCount != 0)
				{
					// Counts accumulate across checks until something resets them; for example 3
					// unread plus a new count of 2 gives 5.
					CheckAlarmReceiver.unreadCount = CheckAlarmReceiver.unreadCount+ newCount;

					String tickerText = this.context.getString(R.string.newcontentmessage);

					long when = System.currentTimeMillis();

					String contentTitle = context.getString(R.string.newcontenttitleprefix);
					contentTitle += context.getString(R.string.newcontentmessage);
					contentTitle += context.getString(R.string.clsall);
					String contentText = newContentResponse.content;

					Intent intent = new Intent(context, AlarmAlert.class);
					Bundle bundles = new Bundle();
					bundles.putInt("SCID", data.scid);
					bundles.putInt("SoftID", data.softId);
					bundles.putLong("NewLastID", data.newLastId);
					bundles.putString("NewContent", data.newContent);
					bundles.putInt("ZhuiType", data.zhuiType);
					bundles.putInt("ZhuiID", data.zhuiId);
					intent.putExtras(bundles);

					// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
					// replaces its extras with the latest content each time.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
							intent, PendingIntent.FLAG_UPDATE_CURRENT);

					Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon_for_notice).setTicker(tickerText).setWhen(when)
							.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(pendingIntent).build();
					// Sound is always added; vibration only when the preference is set;
					// auto-cancel removes the notification once it is tapped.
					notification.defaults |= Notification.DEFAULT_SOUND;
					if (isVibrate)
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;

					Logger.log("CheckNewService", "Ready notify:" + newCount);
					// Notification ID 1 is fixed, so each new notification replaces the previous
					// one instead of stacking.
					this.owner.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception error)
		{
			Logger.log("CheckNewService", "error2:" + error.getMessage());
		}
	}
}
