/*
 * Builds the gallery screen of a channel list and renders each fetched page into it. The adapter
 * reads the activity's content item list on every call, so once update has added a page,
 * notifyDataSetChanged is all the Gallery needs. update runs when a load ends: it always dismisses
 * the spinner and clears loading, then either shows the refusal or error dialog with the load task
 * as retry, or appends the page and refreshes the menu and title.
 */
package unnamed;

import android.app.ProgressDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client1798030.CListGalleryActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;

/** The gallery screen: builds its view, wires the Gallery* listeners and shows each fetched page. */
public final class GalleryHolder {
	public final CListGalleryActivity activity;
	public final Gallery gallery;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return CListGalleryActivity.getContentItems(activity).size();
		}

		public Object getItem(int i) {
			return CListGalleryActivity.getContentItems(activity).get(i);
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int i, View view, ViewGroup parent) {
			// Reuses a recycled ImageView or creates one; each cell fills the gallery and keeps
			// the image's aspect ratio.
			ImageView iv = view instanceof ImageView ? (ImageView) view : new ImageView(activity);
			iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Asks for the image at the screen's width; 0, 0 means no further down-scaling, and
			// the gray bitmap shows while loading.
			String url = Logger.getImageUrl(activity, ((MapContentItem) getItem(i)).imageUrl,
					activity.getResources().getDisplayMetrics().widthPixels);
			activity.imageDownload.download(activity, url, iv, activity.graybmp, 0, 0, null, 0);
			return iv;
		}
	};

	public GalleryHolder(CListGalleryActivity activity) {
		this.activity = activity;
		// The layout must be set before findViewById, or gallery would be null.
		activity.setContentView(R.layout.clist_gallery);
		gallery = (Gallery) activity.findViewById(R.id.clist_gallery);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this, activity));
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, activity));
		// Inner mode has no title bar of its own; its menu and title live on ContentActivityGroup,
		// as update shows.
		if (!activity.innerMode) {
			activity.initView();
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.btn_left.setImageResource(R.drawable.ic_home_arrow);
			activity.btn_left.setOnClickListener(new GalleryCloseListener(this, activity));
			activity.btn_menu.setOnClickListener(new GalleryMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new GalleryMenuTouchListener(this, activity));
			gallery.setOnTouchListener(new GalleryMenuTouchListener2(this, activity));
		}
		// update dismisses this dialog, so it must exist before the first load finishes.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage(activity.getString(R.string.doing));
		activity.progressDialog.setCancelable(true);
	}

	/** UI thread: a fetched page (or the error that stopped it). */
	public void update(ListPage p, Exception e) {
		activity.progressDialog.dismiss();
		activity.loading = false;
		if (p == null || !p.result.success) {
			ListResultDialog.show(activity, p == null ? null : p.result, e, activity.progressDialog,
					CListGalleryActivity.getLoadTask(activity));
			return;
		}
		CListGalleryActivity.addPage(activity, p);
		adapter.notifyDataSetChanged();
		if (activity.innerMode) {
			ContentActivityGroup.menuBar.setlistAdapter(activity, p.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(p.title));
		} else {
			activity.menuBar.setlistAdapter(activity, p.menuItems);
			activity.titleText.setText(Html.fromHtml(p.title));
		}
	}
}
