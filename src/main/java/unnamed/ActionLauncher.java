/*
 * Turns an ActionItem into a screen launch. buildIntent picks the target from dynaId first, then
 * from actionType and uiControl, and attaches the item and its ids when the target is in the app.
 * startAction, startActionActivity and startActionForResult reach buildIntent and launch its
 * intent when it is non-null; actionType 4 instead runs an ActionThread behind a spinner.
 * showActionChooser lists several items in a dialog, and fetchActionDetail and openUrlTask start
 * background tasks.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.CListActivity;
import cn.ralrotra.client1798030.CListFullActivity;
import cn.ralrotra.client1798030.CListGalleryActivity;
import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.CListGridImgTxtActivity;
import cn.ralrotra.client1798030.CListMapActivity;
import cn.ralrotra.client1798030.CShakeActivity;
import cn.ralrotra.client1798030.CommodityDetailPageActivity;
import cn.ralrotra.client1798030.ContentShowActivity;
import cn.ralrotra.client1798030.ImageViewerActivity;
import cn.ralrotra.client1798030.PaylistActivity;
import cn.ralrotra.client1798030.PersonDetailPageActivity;
import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.WebActivity;
import cn.ralrotra.client1798030.WeiboDetailPageActivity;
import cn.ralrotra.client1798030.modulepage.ModulePageActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {
	/**
	 * A Handler built with no arguments binds to the Looper of the thread that first loads this
	 * class, so that thread must have a Looper.
	 */
	static Handler handler = new Handler();
	
	/**
	 * Returns null for type 16 and for any type without a branch, so callers must check.
	 * startActivity marks in-app targets, which get the ActionItem extras; every other intent gets
	 * FLAG_ACTIVITY_NEW_TASK instead.
	 */
	public static final Intent buildIntent(final Context context,
			final ActionItem actionItem, final String addition) {
		boolean startActivity = false;

		Intent intent = null;
		// A positive dynaId takes priority over every actionType, so the item opens
		// ModulePageActivity whatever its type.
		if (actionItem.dynaId > 0) {
			intent = new Intent(context, ModulePageActivity.class);
			intent.putExtra("DynaID", actionItem.dynaId);
			intent.putExtra("ActionParam", actionItem.actionParam);
			startActivity = true;
		} else if (actionItem.actionType == 1) {
			startActivity = true;
			// uiControl picks the list layout. 5 and 6 both open CListActivity, and 5 also sets
			// the big-icon flag. Unlisted values fall back to CListActivity with UIControl set.
			switch (actionItem.uiControl) {
			case 1:
				intent = new Intent(context, CListGridActivity.class);
				break;
			case 2:
				intent = new Intent(context, CListGalleryActivity.class);
				break;
			case 3:
				intent = new Intent(context, CListGridImgTxtActivity.class);
				break;
			case 4:
				intent = new Intent(context, CListFullActivity.class);
				break;
			case 5:
				intent = new Intent(context, CListActivity.class);
				intent.putExtra("UIControl", actionItem.uiControl);
				intent.putExtra("BIGICON", true);
				break;
			case 6:
				intent = new Intent(context, CListActivity.class);
				break;
			case 10:
				// The map list opens only when the map_enabled string resource equals "1".
				// Otherwise the map item opens as a plain list that carries its uiControl.
				if (context.getString(R.string.map_enabled).equals("1")) {
					intent = new Intent(context, CListMapActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("ActionItem", actionItem);
					intent.putExtras(bundle);
				} else {
					intent = new Intent(context, CListActivity.class);
					intent.putExtra("UIControl", actionItem.uiControl);
				}
				break;
			case 11:
			case 12:
			case 18:
			case 19:
				intent = new Intent(context, CShakeActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", actionItem);
				intent.putExtras(bundle);
				break;
			default:
				intent = new Intent(context, CListActivity.class);
				intent.putExtra("UIControl", actionItem.uiControl);
				break;
			}
		} else if (actionItem.actionType == 2) {
			// Every branch here marks an in-app target, so actionType 2 opens a detail page for
			// any uiControl. Both 0 and unlisted values open ContentShowActivity.
			switch (actionItem.uiControl) {
			case 0:
				intent = new Intent(context, ContentShowActivity.class);
				startActivity = true;
				break;
			case 2:
				intent = new Intent(context, CommodityDetailPageActivity.class);
				startActivity = true;
				break;
			case 3:
				intent = new Intent(context, WeiboDetailPageActivity.class);
				startActivity = true;
				break;
			case 301:
				intent = new Intent(context, PersonDetailPageActivity.class);
				startActivity = true;
				break;
			default:
				intent = new Intent(context, ContentShowActivity.class);
				startActivity = true;
				break;
			}
		}

		// 跳转到动作子类型
		else if (actionItem.actionType == 3) {
			intent = new Intent(context, ActionActivity.class);
			startActivity = true;
		}

		else if (actionItem.actionType == 15) {
			intent = new Intent(context, PaylistActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", actionItem);
			intent.putExtras(bundle);
			startActivity = true;
		}

		else if (actionItem.actionType == 16) {
			// this type opens nothing
		}

		else if (actionItem.actionType == 10) {
			intent = new Intent(context, WebActivity.class);

			// Each {0} in sourceId is replaced with the saved login username, which defaults to an
			// empty string; for example, "u={0}" with user "abc" becomes "u=abc". The edit is
			// written back into actionItem itself, so the caller's item keeps the changed
			// sourceId.
			if (actionItem.sourceId.indexOf("{0}") >= 0) {
				String user = context.getSharedPreferences(
						"login", Context.MODE_PRIVATE)
						.getString("username", "");
				actionItem.sourceId = actionItem.sourceId.replace("{0}", user);
			}
			startActivity = true;
		} else if (actionItem.actionType == 14) {
			// Removing every "&PackageID=" from actionParam leaves the package name, so
			// "&PackageID=com.example.app" gives "com.example.app".
			String packageName = actionItem.actionParam
					.replace("&PackageID=", "");

			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			// 查询所匹配的应用
			// Get List of acitvities that match the QUERY
			String runClassName = "";
			Logger.log("CheckNewService", packageName);
			List<ResolveInfo> apps = context.getPackageManager()
					.queryIntentActivities(mainIntent, 0);
			int i;
			// Scans the launcher activities of installed apps and keeps the first one whose
			// package name matches exactly.
			for (i = 0; i < apps.size(); i++) {

				Logger.log(
						"CheckNewService",
						apps.get(i).activityInfo.packageName);

				if (apps.get(i).activityInfo.packageName
						.equals(packageName)) {
					runClassName = apps.get(i).activityInfo.name;
					break;
				}
			}

			// When no launcher activity matched, the item falls back to the in-app content page. A
			// match gets an explicit intent to that app's launcher activity instead.
			if (runClassName.equals("")) {
				intent = new Intent(context, ContentShowActivity.class);
				startActivity = true;
			} else {
				intent = new Intent();
				intent.setClassName(packageName, runClassName);
			}
		} else if (actionItem.actionType == 11) {
			intent = new Intent(context, ImageViewerActivity.class);
			startActivity = true;
		} else if (actionItem.actionType == 100) {
			// sourceId is taken as the phone number. ACTION_DIAL opens the dialer with the number
			// filled in and does not place the call.
			Uri telUri = Uri.parse("tel:" + actionItem.sourceId);
			intent = new Intent(Intent.ACTION_DIAL, telUri);
		} else if (actionItem.actionType == 101
				|| actionItem.actionType == 102) {
			// For both 101 and 102, sourceId is parsed as the URI to view.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(actionItem.sourceId));
		} else if (actionItem.actionType == 103) {
			intent = new Intent(context, CaptureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", actionItem);
			intent.putExtras(bundle);
			startActivity = true;
		}

		if (intent != null) {
			if (startActivity) {
				// The ActionItem extra is a copy whose actionParam has addition appended, while
				// the ActionParam extra keeps the item's own value. For example, actionParam
				// "&a=1" with addition "&p=2" gives "&a=1&p=2" in the copy and "&a=1" in the
				// extra.
				ActionItem item = actionItem.copy();
				item.actionParam = actionItem.actionParam + addition;
				intent.putExtra("ActionItem", item);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);

				// When keepInHistory is false, the started screen is kept out of the back stack
				// once the user leaves it.
				if (!actionItem.keepInHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (actionItem.launchFlag)
					;
				else
					;
			} else {
				// Outside targets (the dialer, a web address, another app) open in a task of their own.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		}
		return intent;
	}

	/**
	 * Delegates with an empty addition and no arguments, so actionType 4 still runs its background
	 * thread on this path.
	 */
	public static final int startActionActivity(final Activity activity,
			final ActionItem actionItem) {
		return startActionForResult(activity, actionItem, "", null);
	}

	public static final int startAction(final Context mContext,
			final ActionItem actionItem) {
		// Launches through any Context without waiting for a result. buildIntent has no branch for
		// actionType 4 and returns null for 16, so neither launches anything here, and the return
		// is 0 in every case.
		Intent intent = buildIntent(mContext, actionItem, "");
		if (intent != null) {
			mContext.startActivity(intent);
		}
		return 0;
	}

	public static final int startActionForResult(final Activity mContext,
			final ActionItem actionItem, final String addition,
			final ActionArgument[] argument) {
		int requestCode = 0;

		Intent intent = null;
		// actionType 4 starts no activity directly. It shows a cancelable spinner and gives the
		// arguments, item, addition and that dialog to a new ActionThread.
		if (actionItem.actionType == 4) {
			if (actionItem.actionType == 4) {
				ProgressDialog dialog = new ProgressDialog(mContext);
				dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				dialog.setMessage(mContext.getString(R.string.loading_message));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();

				new ActionThread(argument, mContext, actionItem, addition, dialog)
						.start();
			}
		} else {
			intent = buildIntent(mContext, actionItem, addition);
		}

		// The launch uses request code 60234, while the value returned is requestCode, which stays
		// 0 on every path.
		if (intent != null) {
			mContext.startActivityForResult(intent, 60234);
		}
		return requestCode;
	}

	public static final void showActionChooser(final Activity actionActivity,
			final ArrayList mActionListArray) {
		// The array holds one title per item plus a final Cancel entry, so three items give four
		// rows with Cancel at index 3. The click listener receives the same array and list so it
		// can map a chosen row back to its item.
		CharSequence[] sub = new CharSequence[mActionListArray.size() + 1];
		for (int i = 0; i < mActionListArray.size(); ++i)
			sub[i] = ((ActionItem) mActionListArray.get(i)).title;
		sub[sub.length - 1] = actionActivity
				.getString(R.string.cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(actionActivity);
		builder.setTitle(actionActivity.getString(R.string.choose_action));
		builder.setItems(sub, new ListItemClickListener(sub, actionActivity, mActionListArray));
		try {
			builder.create().show();
		} catch (Exception e) {

		}

	}

	public static final void fetchActionDetail(final Activity activity,
			final long id) {
		// The id is passed as the task's only argument.
		new ActionDetailTask(activity).execute(id);
	}

	public static void openUrlTask(final Activity activity, final String url,
			final String method) {
		// The arguments are passed as method first, then url.
		new UrlAsyncTask(activity).execute(method, url);
	}
}
