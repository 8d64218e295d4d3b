/*
 * Runs a shake screen. The shake listener starts on resume and stops on pause, each shake leads to
 * one request to requestUrl, and busy marks a request in progress. ShakeView builds the layout and
 * hands its views over through the static setters. onCreate then maps those views onto four result
 * blocks and shows only the block that matches resultType. A response is stored in shakeResult and
 * currentItem, and updateRunnable, a ShakeResultBinder, is kept for showing them. Failures clear
 * busy and post an ErrorDialogTask to the main thread.
 */
package cn.ralrotra.client1798030;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.ErrorDialogTask;
import unnamed.ServerConfig;
import unnamed.ShakeItem;
import unnamed.ShakeListener;
import unnamed.ShakeResponse;
import unnamed.ShakeResultBinder;
import unnamed.ShakeView;
import unnamed.SoundPlayer;

/**
 * Shake screen (uiControl 11 banner, 12 thumb, 18 status, 19 action): each shake asks the server
 * for one result and shows it in the block of that type.
 */
public class CShakeActivity extends BaseActivity {
	private ActionItem actionItem;
	/**
	 * mode and resultType both start as the item's uiControl, and neither is changed in this
	 * class.
	 */
	private int mode, resultType, imageSize;
	private String requestUrl;
	/**
	 * volatile because onLoadFailed clears it on the worker thread while the main thread reads it.
	 */
	private volatile boolean busy;
	private ShakeResponse shakeResult;
	private ShakeItem currentItem;
	private Runnable updateRunnable;
	private RelativeLayout topLayout;
	private RelativeLayout successLayout;
	private RelativeLayout topTextLayout;
	private RelativeLayout shakingLayout;
	private RelativeLayout waitingLayout;
	private RelativeLayout shakeAgainLayout;
	private RelativeLayout topLeftLayout;
	private ImageView backgroundImage;
	private ImageView shakingAd;
	private ImageView topRightImage;
	private ImageView topLeftImage;
	private ImageView topRightAd;
	private ImageView foundLabel;
	private ImageView logo;
	private ImageView logo2;
	private ImageView logo3;
	private ImageView logo4;
	private ImageView indicatorImage;
	private TextView bandName;
	private TextView specialLabel;
	private TextView specialLabel2;
	private TextView specialLabel3;
	private TextView title2;
	private TextView title3;
	private TextView title4;
	private ImageView bannerImage;
	private TextView bannerTitleView;
	private TextView bannerSubtitleView;
	private View bannerView;
	private ImageView thumbImage;
	private ImageView thumbDetailImage;
	private TextView thumbTitleView;
	private TextView thumbTextView;
	private View thumbView;
	private ImageView statusImage;
	private ImageView statusIconView;
	private TextView statusTitleView;
	private TextView statusSubTitleView;
	private TextView statusSubTextView;
	private View statusView;
	private ImageView actionImage;
	private View actionView;
	private View contentContainer;
	private int shakeHeight;
	private Animation rotateAnimation;
	private AnimationDrawable shakingAnimation;
	private SoundPlayer soundPlayer;
	private ShakeListener shakeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		mode = resultType = actionItem.uiControl;
		// Result images are 120 dp, e.g. 360 pixels at a density of 3.
		imageSize = DensityUtil.dip2px(this, 120);
		// Combines the item's server with the Type, ActionID and ZID values, the encoded SourceID,
		// the raw actionParam and the common parameters. actionParam is appended unchanged, so it
		// must already begin with "&" to form its own parameters. A null sourceId is sent as an
		// empty value.
		requestUrl = ServerConfig.getServerUrl(this, actionItem.serverName) + "/mapshake/Shake." + ServerConfig.extension
				+ "?Type=" + resultType + "&ActionID=" + actionItem.actionId + "&ZID=" + actionItem.zid
				+ "&SourceID=" + Uri.encode(actionItem.sourceId == null ? "" : actionItem.sourceId)
				+ (actionItem.actionParam == null ? "" : actionItem.actionParam) + ServerConfig.getCommonParams(this);
		updateRunnable = new ShakeResultBinder(this);
		// successLayout, logo, bandName and the other handed-over views are read right after this,
		// so ShakeView must have set them by the time its constructor returns.
		setContentView(new ShakeView(this, this));
		// titleText is set only by initView in BaseActivity, so it must already have been looked
		// up when the layout was built.
		titleText.setText(actionItem.title);
		// The result blocks reuse the views ShakeView handed over; the rest are looked up here.
		contentContainer = successLayout;
		bannerImage = logo;
		bannerTitleView = bandName;
		bannerSubtitleView = specialLabel;
		bannerView = findViewById(R.id.shake_banner);
		thumbImage = logo2;
		thumbTitleView = title2;
		thumbTextView = specialLabel2;
		thumbDetailImage = (ImageView) findViewById(R.id.shake_thumb_detail);
		thumbView = findViewById(R.id.shake_thumb);
		statusImage = logo3;
		statusTitleView = title3;
		statusSubTitleView = specialLabel3;
		statusIconView = (ImageView) findViewById(R.id.shake_status_icon);
		statusSubTextView = (TextView) findViewById(R.id.shake_status_text2);
		statusView = findViewById(R.id.shake_status);
		actionImage = logo4;
		actionView = findViewById(R.id.shake_action);
		// Exactly one block is visible for uiControl 11, 12, 18 or 19; any other value hides all
		// four.
		bannerView.setVisibility(resultType == 11 ? View.VISIBLE : View.GONE);
		thumbView.setVisibility(resultType == 12 ? View.VISIBLE : View.GONE);
		statusView.setVisibility(resultType == 18 ? View.VISIBLE : View.GONE);
		actionView.setVisibility(resultType == 19 ? View.VISIBLE : View.GONE);
		// The result area, which is the handed-over successLayout, starts hidden.
		contentContainer.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listening runs only while the screen is in front; onPause stops it again.
		shakeListener.start();
	}

	@Override
	protected void onPause() {
		shakeListener.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// soundPlayer must have been handed over before the screen is destroyed, since its pool is
		// released without a check.
		soundPlayer.soundPool.release();
		super.onDestroy();
	}

	/** The answer was refused, empty or did not come (worker thread): tell the user, allow a new shake. */
	public void onLoadFailed() {
		// Cleared first so the failed request does not block the next shake; the dialog itself is
		// posted to the main thread.
		busy = false;
		handler.post(new ErrorDialogTask(this));
	}

	public static int getMode(CShakeActivity a) {
		return a.mode;
	}

	public static int getResultType(CShakeActivity a) {
		return a.resultType;
	}

	/**
	 * Built once in onCreate, so every shake sends the same query.
	 */
	public static String getRequestUrl(CShakeActivity a) {
		return a.requestUrl;
	}

	public static int getImageSize(CShakeActivity a) {
		return a.imageSize;
	}

	public static boolean isBusy(CShakeActivity a) {
		return a.busy;
	}

	public static void setBusy(CShakeActivity a, boolean v) {
		a.busy = v;
	}

	/**
	 * A static overload taking a ShakeResponse, so it does not clash with Activity.setResult(int).
	 */
	public static void setResult(CShakeActivity a, ShakeResponse v) {
		a.shakeResult = v;
	}

	public static ShakeResponse getShakeResult(CShakeActivity a) {
		return a.shakeResult;
	}

	/**
	 * getResult returns this value, not shakeResult.
	 */
	public static void setCurrentItem(CShakeActivity a, ShakeItem v) {
		a.currentItem = v;
	}

	/** The result on show (set by ShakeLoadTask). */
	public static ShakeItem getResult(CShakeActivity a) {
		return a.currentItem;
	}

	/**
	 * The same binder instance is reused for every result.
	 */
	public static Runnable getUpdateRunnable(CShakeActivity a) {
		return a.updateRunnable;
	}

	public static void setTopLayout(CShakeActivity a, RelativeLayout v) {
		a.topLayout = v;
	}

	public static RelativeLayout getTopLayout(CShakeActivity a) {
		return a.topLayout;
	}

	/**
	 * Becomes contentContainer in onCreate, which hides it until a result is shown.
	 */
	public static void setSuccessLayout(CShakeActivity a, RelativeLayout v) {
		a.successLayout = v;
	}

	public static void setTopTextLayout(CShakeActivity a, RelativeLayout v) {
		a.topTextLayout = v;
	}

	public static void setShakingLayout(CShakeActivity a, RelativeLayout v) {
		a.shakingLayout = v;
	}

	public static RelativeLayout getShakingLayout(CShakeActivity a) {
		return a.shakingLayout;
	}

	public static void setWaitingLayout(CShakeActivity a, RelativeLayout v) {
		a.waitingLayout = v;
	}

	public static RelativeLayout getWaitingLayout(CShakeActivity a) {
		return a.waitingLayout;
	}

	public static void setShakeAgainLayout(CShakeActivity a, RelativeLayout v) {
		a.shakeAgainLayout = v;
	}

	public static RelativeLayout getShakeAgainLayout(CShakeActivity a) {
		return a.shakeAgainLayout;
	}

	public static void setTopLeftLayout(CShakeActivity a, RelativeLayout v) {
		a.topLeftLayout = v;
	}

	public static void setBackgroundImage(CShakeActivity a, ImageView v) {
		a.backgroundImage = v;
	}

	public static void setShakingAd(CShakeActivity a, ImageView v) {
		a.shakingAd = v;
	}

	public static ImageView getShakingAd(CShakeActivity a) {
		return a.shakingAd;
	}

	public static void setTopRightImage(CShakeActivity a, ImageView v) {
		a.topRightImage = v;
	}

	public static void setTopLeftImage(CShakeActivity a, ImageView v) {
		a.topLeftImage = v;
	}

	public static void setTopRightAd(CShakeActivity a, ImageView v) {
		a.topRightAd = v;
	}

	public static void setFoundLabel(CShakeActivity a, ImageView v) {
		a.foundLabel = v;
	}

	/**
	 * logo is copied into bannerImage in onCreate; a later call here leaves bannerImage unchanged.
	 */
	public static void setLogo(CShakeActivity a, ImageView v) {
		a.logo = v;
	}

	/**
	 * Copied into thumbImage in onCreate.
	 */
	public static void setLogo2(CShakeActivity a, ImageView v) {
		a.logo2 = v;
	}

	/**
	 * Copied into statusImage in onCreate.
	 */
	public static void setLogo3(CShakeActivity a, ImageView v) {
		a.logo3 = v;
	}

	/**
	 * Copied into actionImage in onCreate.
	 */
	public static void setLogo4(CShakeActivity a, ImageView v) {
		a.logo4 = v;
	}

	public static void setIndicatorImage(CShakeActivity a, ImageView v) {
		a.indicatorImage = v;
	}

	/**
	 * Copied into bannerTitleView in onCreate.
	 */
	public static void setBandName(CShakeActivity a, TextView v) {
		a.bandName = v;
	}

	/**
	 * Copied into bannerSubtitleView in onCreate.
	 */
	public static void setSpecialLabel(CShakeActivity a, TextView v) {
		a.specialLabel = v;
	}

	/**
	 * Copied into thumbTextView in onCreate.
	 */
	public static void setSpecialLabel2(CShakeActivity a, TextView v) {
		a.specialLabel2 = v;
	}

	/**
	 * Copied into statusSubTitleView in onCreate.
	 */
	public static void setSpecialLabel3(CShakeActivity a, TextView v) {
		a.specialLabel3 = v;
	}

	/**
	 * Copied into thumbTitleView in onCreate.
	 */
	public static void setTitle2(CShakeActivity a, TextView v) {
		a.title2 = v;
	}

	/**
	 * Copied into statusTitleView in onCreate.
	 */
	public static void setTitle3(CShakeActivity a, TextView v) {
		a.title3 = v;
	}

	public static void setTitle4(CShakeActivity a, TextView v) {
		a.title4 = v;
	}

	/**
	 * Returns the same view that setLogo handed over; the other block getters likewise return the
	 * views onCreate copied or looked up.
	 */
	public static ImageView getBannerImage(CShakeActivity a) {
		return a.bannerImage;
	}

	public static TextView getBannerTitleView(CShakeActivity a) {
		return a.bannerTitleView;
	}

	public static TextView getBannerSubtitleView(CShakeActivity a) {
		return a.bannerSubtitleView;
	}

	public static View getBannerView(CShakeActivity a) {
		return a.bannerView;
	}

	public static ImageView getThumbImage(CShakeActivity a) {
		return a.thumbImage;
	}

	public static ImageView getThumbDetailImage(CShakeActivity a) {
		return a.thumbDetailImage;
	}

	public static TextView getThumbTitleView(CShakeActivity a) {
		return a.thumbTitleView;
	}

	public static TextView getThumbTextView(CShakeActivity a) {
		return a.thumbTextView;
	}

	public static View getThumbView(CShakeActivity a) {
		return a.thumbView;
	}

	public static ImageView getStatusImage(CShakeActivity a) {
		return a.statusImage;
	}

	public static ImageView getStatusIconView(CShakeActivity a) {
		return a.statusIconView;
	}

	public static TextView getStatusTitleView(CShakeActivity a) {
		return a.statusTitleView;
	}

	public static TextView getStatusSubTitleView(CShakeActivity a) {
		return a.statusSubTitleView;
	}

	public static TextView getStatusSubTextView(CShakeActivity a) {
		return a.statusSubTextView;
	}

	public static View getStatusView(CShakeActivity a) {
		return a.statusView;
	}

	public static ImageView getActionImage(CShakeActivity a) {
		return a.actionImage;
	}

	public static View getActionView(CShakeActivity a) {
		return a.actionView;
	}

	/**
	 * The same view as successLayout.
	 */
	public static View getContentContainer(CShakeActivity a) {
		return a.contentContainer;
	}

	public static void setShakeHeight(CShakeActivity a, int v) {
		a.shakeHeight = v;
	}

	public static int getShakeHeight(CShakeActivity a) {
		return a.shakeHeight;
	}

	public static void setRotateAnimation(CShakeActivity a, Animation v) {
		a.rotateAnimation = v;
	}

	public static void setShakingAnimation(CShakeActivity a, AnimationDrawable v) {
		a.shakingAnimation = v;
	}

	public static AnimationDrawable getShakingAnimation(CShakeActivity a) {
		return a.shakingAnimation;
	}

	public static void setSoundPlayer(CShakeActivity a, SoundPlayer v) {
		a.soundPlayer = v;
	}

	public static SoundPlayer getSoundPlayer(CShakeActivity a) {
		return a.soundPlayer;
	}

	public static void setShakeListener(CShakeActivity a, ShakeListener v) {
		a.shakeListener = v;
	}

	public static ShakeListener getShakeListener(CShakeActivity a) {
		return a.shakeListener;
	}
}
