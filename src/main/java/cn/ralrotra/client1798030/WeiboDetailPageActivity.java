/*
 * Weibo post detail screen. onCreate reads the "ActionItem" extra, creates a load and a reload
 * WeiboDetailLoader and installs WeiboDetailView. A loaded WeiboPage reaches showPage, which must
 * run on the UI thread and fills the author, text, picture, counts and comments. Every view must
 * have been supplied through the static setters before showPage runs, because it uses them all
 * without checks.
 */
package cn.ralrotra.client1798030;

import java.util.List;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.MyScrollView;
import unnamed.ActionItem;
import unnamed.ContentSpan;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailView;
import unnamed.WeiboPage;

/** A weibo post with its author, picture, counts and comments (actionType 2, uiControl 3). */
public class WeiboDetailPageActivity extends BaseActivity {
	public ActionItem actionItem;
	private MyScrollView scrollView;
	private MyListView listView;
	private ImageView userIcon, weiboImageView, publishFromIcon;
	private TextView userNameView, tipTextView, photoHintView, publishTimeView, publishFromView, repostView,
			commentView, reportView, moreView;
	private RelativeLayout imageLayout, tipLayout, commentLayout, picHintLayout;
	private Runnable loadRunnable, reloadRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		loadRunnable = new WeiboDetailLoader(this, false);
		// The two loaders differ only in their boolean argument; getLoadRunnable and
		// getReloadRunnable return them.
		reloadRunnable = new WeiboDetailLoader(this, true);
		setContentView(new WeiboDetailView(this, this));
	}

	/** Fills the page from a loaded answer (UI thread). */
	public void showPage(WeiboPage page) {
		// The title is HTML, so any markup in it is rendered rather than shown as text.
		titleText.setText(Html.fromHtml(page.title));
		menuBar.setlistAdapter(this, page.menuItems);
		image(userIcon, page.post.user.iconUrl, 48);
		userNameView.setText(page.post.user.name);
		showContent(this, page.post.contentParts, tipTextView);
		// Null parts leave the tip text empty and hide its layout; an empty list still shows the
		// layout.
		tipLayout.setVisibility(page.post.contentParts == null ? View.GONE : View.VISIBLE);
		// The picture area follows image()'s answer: it shows only when page.image is a non-empty
		// URL, loaded at 200 dip converted to pixels.
		imageLayout.setVisibility(image(weiboImageView, page.image, 200) ? View.VISIBLE : View.GONE);
		// photoHint must be non-null; an empty hint hides its row.
		picHintLayout.setVisibility(page.photoHint.length() > 0 ? View.VISIBLE : View.GONE);
		photoHintView.setText(page.photoHint);
		publishTimeView.setText(page.publishTime);
		image(publishFromIcon, page.fromIcon, 16);
		publishFromView.setText(page.from);
		repostView.setText(page.repost);
		commentView.setText(page.comment);
		reportView.setText(page.report);
		moreView.setText(page.more);
		// With no comments the section is hidden, but the adapter is still set, on an empty list.
		commentLayout.setVisibility(page.comments.isEmpty() ? View.GONE : View.VISIBLE);
		listView.setAdapter(new WeiboDetailAdapter(this, this, page.comments));
	}

	/**
	 * Returns whether the view is shown. A null or empty url hides it and downloads nothing;
	 * otherwise the image is requested at dip converted to pixels on both sides, with graybmp
	 * passed along.
	 */
	private boolean image(ImageView view, String url, int dip) {
		boolean shown = url != null && url.length() > 0;
		view.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (shown) {
			int px = DensityUtil.dip2px(this, dip);
			imageDownload.download(this, Logger.getImageUrl(this, url, px, px), view, graybmp, 0, 0, null, 0);
		}
		return shown;
	}

	/** Shows text parts: plain or linked text, bold and coloured where the part says so. */
	public static void showContent(WeiboDetailPageActivity a, List<ContentSpan> parts, TextView view) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		if (parts != null)
			for (ContentSpan part : parts) {
				// Each part's spans cover only its own characters, from start to the new end of
				// the text. For parts "Hi " (plain) and "Bob" (bold, colour "#FF0000"), start is 3
				// and both spans cover 3 to 6.
				int start = text.length();
				text.append(part.text);
				if (part.bold)
					text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), 0);
				// An empty colour keeps the default; a non-empty one must be a form
				// Color.parseColor accepts, such as "#RRGGBB", or it throws.
				if (part.color.length() > 0)
					text.setSpan(new ForegroundColorSpan(Color.parseColor(part.color)), start, text.length(), 0);
			}
		view.setText(text);
	}

	public static Runnable getLoadRunnable(WeiboDetailPageActivity a) {
		return a.loadRunnable;
	}

	public static Runnable getReloadRunnable(WeiboDetailPageActivity a) {
		return a.reloadRunnable;
	}

	public static MyScrollView getScrollView(WeiboDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setScrollView(WeiboDetailPageActivity a, MyScrollView v) {
		a.scrollView = v;
	}

	public static MyListView getListView(WeiboDetailPageActivity a) {
		return a.listView;
	}

	public static void setListView(WeiboDetailPageActivity a, MyListView v) {
		a.listView = v;
	}

	public static void setUserIcon(WeiboDetailPageActivity a, ImageView v) {
		a.userIcon = v;
	}

	public static void setWeiboImageView(WeiboDetailPageActivity a, ImageView v) {
		a.weiboImageView = v;
	}

	public static void setPublishFromIcon(WeiboDetailPageActivity a, ImageView v) {
		a.publishFromIcon = v;
	}

	public static void setUserNameView(WeiboDetailPageActivity a, TextView v) {
		a.userNameView = v;
	}

	public static void setTipTextView(WeiboDetailPageActivity a, TextView v) {
		a.tipTextView = v;
	}

	public static void setPhotoHintView(WeiboDetailPageActivity a, TextView v) {
		a.photoHintView = v;
	}

	public static void setPublishTimeView(WeiboDetailPageActivity a, TextView v) {
		a.publishTimeView = v;
	}

	public static void setPublishFromView(WeiboDetailPageActivity a, TextView v) {
		a.publishFromView = v;
	}

	public static void setRepostView(WeiboDetailPageActivity a, TextView v) {
		a.repostView = v;
	}

	public static void setCommentView(WeiboDetailPageActivity a, TextView v) {
		a.commentView = v;
	}

	public static void setReportView(WeiboDetailPageActivity a, TextView v) {
		a.reportView = v;
	}

	public static void setMoreView(WeiboDetailPageActivity a, TextView v) {
		a.moreView = v;
	}

	public static void setImageLayout(WeiboDetailPageActivity a, RelativeLayout v) {
		a.imageLayout = v;
	}

	public static void setTipLayout(WeiboDetailPageActivity a, RelativeLayout v) {
		a.tipLayout = v;
	}

	public static void setCommentLayout(WeiboDetailPageActivity a, RelativeLayout v) {
		a.commentLayout = v;
	}

	public static void setPicHintLayout(WeiboDetailPageActivity a, RelativeLayout v) {
		a.picHintLayout = v;
	}
}
