/*
 * Person detail screen. onCreate reads the "ActionItem" extra, creates the PersonDetailLoader and
 * installs PersonDetailLayout, while the static setters store the views the header fills. initList
 * receives the loaded rows, builds their adapter on the calling thread and posts the header and
 * list update to the UI thread through handler, so pageData must be set before initList runs. The
 * loading flag and pageData are shared between threads, hence volatile.
 */
package cn.ralrotra.client1798030;

import java.util.ArrayList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.MyScrollView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentPage;
import unnamed.DensityUtil;
import unnamed.ListItem;
import unnamed.Logger;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailLayout;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetail;

/** A person's page: header with avatar, texts and three rows, then the person's entries (uiControl 301). */
public class PersonDetailPageActivity extends BaseActivity {
	private ActionItem actionItem;
	private PersonDetailLoader loader;
	/**
	 * Read and written through isLoading and setLoading; volatile, so a change made on one thread
	 * is seen at once on the others.
	 */
	private volatile boolean loading;
	private volatile ContentPage pageData;
	private MyScrollView scrollView;
	private MyListView listView;
	private RelativeLayout headerLayout;
	private ImageView avatarView, iconView;
	private TextView titleView, subtitleView, descriptionView, iconLabelView, extraView;
	/**
	 * Indexes 0, 1 and 2 are the first, second and third header rows; every slot, here and in
	 * rowLabels and rowValues, must be set before showHeader, which uses all three.
	 */
	private final RelativeLayout[] rows = new RelativeLayout[3];
	private final TextView[] rowLabels = new TextView[3], rowValues = new TextView[3];
	private Button actionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		loader = new PersonDetailLoader(this);
		setContentView(new PersonDetailLayout(this, this));
	}

	/** Builds the rows' adapter (loader thread) and shows header and rows on the UI thread. */
	public static void initList(final PersonDetailPageActivity a, Context context, ArrayList<ListItem> items) {
		final PersonDetailAdapter adapter = new PersonDetailAdapter(a, context, items);
		// The detail is read now, before posting, so the header shows the page that was current at
		// this call even if pageData changes before the runnable runs.
		final PersonDetail d = a.pageData.detail;
		// Views may only change on the UI thread, so both the header and the adapter are applied
		// inside the posted runnable.
		a.handler.post(new Runnable() {
			public void run() {
				a.showHeader(d);
				a.listView.setAdapter(adapter);
			}
		});
	}

	private void showHeader(final PersonDetail d) {
		image(avatarView, d.avatar, 64);
		image(iconView, d.icon, 16);
		text(titleView, d.title);
		text(subtitleView, d.subtitle);
		text(descriptionView, d.description);
		text(iconLabelView, d.iconLabel);
		text(extraView, d.extra);
		for (int i = 0; i < 3; i++) {
			// A row shows if its label or its value is non-empty: label "Age" with value "" shows,
			// and both empty hides it. labels and values need at least three non-null entries.
			rows[i].setVisibility(d.labels[i].length() + d.values[i].length() > 0 ? View.VISIBLE : View.GONE);
			rowLabels[i].setText(d.labels[i]);
			rowValues[i].setText(d.values[i]);
		}
		text(actionButton, d.button);
		// A click does nothing when the detail has no action; otherwise ActionLauncher opens it.
		actionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (d.action != null)
					ActionLauncher.startActionActivity(PersonDetailPageActivity.this, d.action);
			}
		});
		// The header becomes visible only after every field has been filled.
		headerLayout.setVisibility(View.VISIBLE);
	}

	private static void text(TextView view, String text) {
		// Empty text hides the view; text must not be null, because its length is read.
		view.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
		view.setText(text);
	}

	/**
	 * Loads url into view as a square of dip density-independent pixels converted to pixels (64
	 * for the avatar, 16 for the icon). An empty url hides the view and loads nothing.
	 */
	private void image(ImageView view, String url, int dip) {
		view.setVisibility(url.length() > 0 ? View.VISIBLE : View.GONE);
		if (url.length() > 0) {
			int px = DensityUtil.dip2px(this, dip);
			imageDownload.download(this, Logger.getImageUrl(this, url, px, px), view, graybmp, 0, 0, null, 0);
		}
	}

	public static PersonDetailLoader getLoadRunnable(PersonDetailPageActivity a) {
		return a.loader;
	}

	public static boolean isLoading(PersonDetailPageActivity a) {
		return a.loading;
	}

	public static void setLoading(PersonDetailPageActivity a, boolean v) {
		a.loading = v;
	}

	public static ActionItem getActionItem(PersonDetailPageActivity a) {
		return a.actionItem;
	}

	public static ContentPage getPageData(PersonDetailPageActivity a) {
		return a.pageData;
	}

	public static void setPageData(PersonDetailPageActivity a, ContentPage p) {
		a.pageData = p;
	}

	public static MyScrollView getScrollView(PersonDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setScrollView(PersonDetailPageActivity a, MyScrollView v) {
		a.scrollView = v;
	}

	public static MyListView getListView(PersonDetailPageActivity a) {
		return a.listView;
	}

	public static void setListView(PersonDetailPageActivity a, MyListView v) {
		a.listView = v;
	}

	public static void setHeaderLayout(PersonDetailPageActivity a, RelativeLayout v) {
		a.headerLayout = v;
	}

	public static void setAvatarView(PersonDetailPageActivity a, ImageView v) {
		a.avatarView = v;
	}

	public static void setIconView(PersonDetailPageActivity a, ImageView v) {
		a.iconView = v;
	}

	public static void setTitleView(PersonDetailPageActivity a, TextView v) {
		a.titleView = v;
	}

	public static void setSubtitleView(PersonDetailPageActivity a, TextView v) {
		a.subtitleView = v;
	}

	public static void setDescriptionView(PersonDetailPageActivity a, TextView v) {
		a.descriptionView = v;
	}

	public static void setIconLabelView(PersonDetailPageActivity a, TextView v) {
		a.iconLabelView = v;
	}

	public static void setExtraView(PersonDetailPageActivity a, TextView v) {
		a.extraView = v;
	}

	public static void setFirstRow(PersonDetailPageActivity a, RelativeLayout v) {
		a.rows[0] = v;
	}

	public static void setSecondRow(PersonDetailPageActivity a, RelativeLayout v) {
		a.rows[1] = v;
	}

	public static void setThirdRow(PersonDetailPageActivity a, RelativeLayout v) {
		a.rows[2] = v;
	}

	public static void setFirstRowLabel(PersonDetailPageActivity a, TextView v) {
		a.rowLabels[0] = v;
	}

	public static void setSecondRowLabel(PersonDetailPageActivity a, TextView v) {
		a.rowLabels[1] = v;
	}

	public static void setThirdRowLabel(PersonDetailPageActivity a, TextView v) {
		a.rowLabels[2] = v;
	}

	public static void setFirstRowValue(PersonDetailPageActivity a, TextView v) {
		a.rowValues[0] = v;
	}

	public static void setSecondRowValue(PersonDetailPageActivity a, TextView v) {
		a.rowValues[1] = v;
	}

	public static void setThirdRowValue(PersonDetailPageActivity a, TextView v) {
		a.rowValues[2] = v;
	}

	public static void setActionButton(PersonDetailPageActivity a, Button v) {
		a.actionButton = v;
	}
}
