/*
 * Gives every screen a common frame, R.layout.activity_frame, made of a sliding main view, a menu
 * bar and a content area. onCreate sets up the handler, innerMode, an image downloader and two
 * gray placeholder bitmaps, then installs the frame. After that, the overridden setContentView
 * calls replace only the content area, so subclasses call super.onCreate before setting their own
 * view. Sliding the main view right opens the menu, and back closes an open menu before it leaves
 * the screen. The title-bar fields stay null until initView runs.
 */
package cn.ralrotra.client1798030;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.component.MenuBar;
import cn.ralrotra.client1798030.component.SlidingView;
import unnamed.DensityUtil;
import unnamed.ImageDownloader;

/**
 * The frame every screen sits in: a title bar (hidden until a screen shows it), a content area
 * and the app-wide menu. setContentView puts the screen into the content area.
 */
public class BaseActivity extends Activity {
	public View titlebar, leftLayout, btn_menu;
	public ImageView btn_left;
	public TextView titleText;
	public MenuBar menuBar;
	public SlidingView mainview;
	public Handler handler;
	public ProgressDialog progressDialog;
	public ImageDownloader imageDownload;
	/**
	 * Solid light-gray squares, 64 dp and 32 dp on a side, in pixels for this display.
	 */
	public Bitmap graybmp, graybmp32;
	/** True when the screen is embedded in a ContentActivityGroup (extra "InnerMode"). */
	public boolean innerMode;
	/**
	 * Null until onCreate finds it; both setContentView overrides use that to fall back to plain
	 * Activity behaviour.
	 */
	private FrameLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		innerMode = getIntent().getBooleanExtra("InnerMode", false);
		imageDownload = new ImageDownloader();
		graybmp = grayBitmap(DensityUtil.dip2px(this, 64));
		graybmp32 = grayBitmap(DensityUtil.dip2px(this, 32));
		// Installs the frame through the plain Activity method. content is looked up only after
		// this, so every later setContentView fills just the content area.
		super.setContentView(R.layout.activity_frame);
		content = (FrameLayout) findViewById(R.id.frame_content);
		mainview = (SlidingView) findViewById(R.id.mainview);
		menuBar = (MenuBar) findViewById(R.id.menu_bar);
		menuBar.setlistAdapter(this, null);
		mainview.onSlideRight = new Runnable() {
			public void run() {
				menuBar.showMenu();
			}
		};
	}

	/**
	 * Clamped to at least 1 pixel because createBitmap rejects a zero size. A dip2px result of 0
	 * still gives a 1x1 bitmap.
	 */
	private static Bitmap grayBitmap(int size) {
		Bitmap b = Bitmap.createBitmap(Math.max(size, 1), Math.max(size, 1), Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFFCCCCCC);
		return b;
	}

	/** Looks up the title-bar views. */
	public void initView() {
		// Must follow a layout that contains these ids; findViewById returns null for any id it
		// does not find.
		titlebar = findViewById(R.id.titlebar);
		leftLayout = findViewById(R.id.leftLayout);
		btn_left = (ImageView) findViewById(R.id.btn_left);
		titleText = (TextView) findViewById(R.id.titleText);
		btn_menu = findViewById(R.id.btn_menu);
	}

	@Override
	public void setContentView(View view) {
		// While content is still null, the view fills the whole window, as in a plain Activity.
		if (content == null) {
			super.setContentView(view);
			return;
		}
		// Only one screen view lives in the content area, so the previous one is removed first.
		content.removeAllViews();
		content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(int layoutResID) {
		if (content == null) {
			super.setContentView(layoutResID);
			return;
		}
		content.removeAllViews();
		getLayoutInflater().inflate(layoutResID, content, true);
	}

	@Override
	public void onBackPressed() {
		// Back first closes a visible menu; only the next press leaves the screen.
		if (menuBar != null && menuBar.getVisibility() == View.VISIBLE)
			menuBar.hideMenu();
		else
			super.onBackPressed();
	}

	/**
	 * Does nothing when no dialog was ever assigned or it is already hidden.
	 */
	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static Handler getHandler(BaseActivity a) {
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(BaseActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(BaseActivity a, ProgressDialog d) {
		a.progressDialog = d;
	}

	public static boolean isInnerMode(BaseActivity a) {
		return a.innerMode;
	}

	public static void setInnerMode(BaseActivity a, boolean v) {
		a.innerMode = v;
	}
}
