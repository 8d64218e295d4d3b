/*
 * Builds the root view of an ActionActivity and starts its data load. The constructor inflates the
 * action layout, reads InnerMode from the intent and finds the content area. In inner mode,
 * touches on the content hide the shared group menu; otherwise the activity's own title bar, back
 * and menu buttons and touch handlers are wired. It then shows a cancelable spinner, clears
 * loadFinished and runs the activity's loader on a new thread, so the progress dialog exists
 * before that thread can dismiss it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.R;

public final class ActionLayout extends RelativeLayout {
	final ActionActivity actionActivity;

	public ActionLayout(final ActionActivity activity, final Context context) {
		super(context);
		actionActivity = activity;

		inflate(context, R.layout.action, this);
		ActionActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra(
				"InnerMode", false));

		activity.contentLayout = (LinearLayout) findViewById(R.id.actionlayout);
		if (ActionActivity.isInnerMode(activity)) {
			activity.contentLayout.setOnTouchListener(new ContentTouchListener(this, activity));
		} else {
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_home_arrow));
			activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this, activity));
			activity.contentLayout.setOnTouchListener(new ContentMenuTouchListener(this, activity));
		}
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		activity.loadFinished = false;
		new Thread(ActionActivity.getLoader(activity)).start();
	}
}
