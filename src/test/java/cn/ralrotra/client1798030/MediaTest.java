/*
 * Drives the app's media screens under Robolectric against the stub server from
 * TestSupport.server(): the image viewer page and its menu, the image dialog, the album gallery,
 * the media player and the file browser. Each test builds an activity either from a root entry
 * title through ActionLauncher.buildIntent or from explicit extras. It then taps views and checks
 * toasts, started intents, logged server requests and the rows the adapters bind. The helpers
 * viewer and start both use the application Context stored in setUp, so setUp must run first. Work
 * that finishes off the main thread is awaited with TestSupport.waitFor, and looper tasks with
 * TestSupport.idle or settle.
 */
package cn.ralrotra.client1798030;

import static cn.ralrotra.client1798030.TestSupport.root;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionLauncher;
import unnamed.HttpHelper;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	/**
	 * Base URL on the stub server's port 18080. The expected page URLs below use the same host and
	 * port, so changing one means changing both.
	 */
	private static final String IMG = "http://127.0.0.1:18080/img/";
	private Context ctx;

	@Before
	public void setUp() {
		// Makes sure the stub server is up before each test. The return value is dropped here and
		// fetched again where a test needs its request log or image bytes.
		TestSupport.server();
		ctx = RuntimeEnvironment.getApplication();
	}

	/**
	 * Resolves a root entry by title and asserts that the launcher routed it to
	 * ImageViewerActivity before building it, so a routing change fails with a clear message.
	 */
	private ImageViewerActivity viewer(String title) throws Exception {
		Intent i = ActionLauncher.buildIntent(ctx, root(title), "");
		assertEquals(ImageViewerActivity.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(ImageViewerActivity.class, i).setup().get();
	}

	/**
	 * setClass replaces any component on the given intent, so callers only supply extras. setup()
	 * takes the activity through create, start and resume.
	 */
	private <T extends android.app.Activity> ActivityController<T> start(Class<T> cls, Intent extras) {
		return Robolectric.buildActivity(cls, extras.setClass(ctx, cls)).setup();
	}

	/** Row i of the file list, bound by the app's adapter. */
	private static View row(FileListActivity a, int i) {
		// A null convertView makes the adapter inflate a fresh row on every call, so a row fetched
		// after the list changes shows the new data. The row is never attached to the list.
		return ((BaseAdapter) a.listView.getAdapter()).getView(i, null, a.listView);
	}

	@Test
	public void imageViewerShowsPageAndMenuSavesOrGoesHome() throws Exception {
		ImageViewerActivity a = viewer("Images");
		String page = shadowOf(a.webView).getLastLoadedUrl();
		assertTrue(page, page.startsWith("http://127.0.0.1:18080/media/ImagePage.ashx?SourceID=201"));
		// The shadow WebView only records the URL, so the page is fetched directly to confirm that
		// the served HTML references the image file for SourceID 201.
		assertTrue(HttpHelper.request(ctx, page, 0, false, false).contains("ImageFile.ashx?SourceID=201"));
		assertEquals(View.GONE, a.imageMenu.getVisibility());
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.imageMenu.getVisibility());
		// Child 1 of the menu is the save action and child 0 is the home action, as the assertions
		// that follow each click show.
		a.imageMenu.getChildAt(1).performClick();
		assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		// The saved path comes only from the toast text "Saved to <path>". Stripping the prefix
		// gives the file that must match blue.png byte for byte.
		String saved = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
		assertArrayEquals(TestSupport.server().image("blue.png"), java.nio.file.Files.readAllBytes(new File(saved).toPath()));
		a.imageMenu.getChildAt(0).performClick();
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The flags are compared for exact equality, so adding any further flag to the home intent
		// fails this test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void imageViewerToastsLoadError() throws Exception {
		// This entry points at port 18099, where nothing listens. The refusal is confirmed with a
		// direct request, then fed to the WebView client by hand, because the shadow never loads
		// the page itself.
		ImageViewerActivity a = viewer("Images (server down)");
		String page = shadowOf(a.webView).getLastLoadedUrl();
		assertTrue(page, page.startsWith("http://127.0.0.1:18099/media/ImagePage"));
		try {
			HttpHelper.request(ctx, page, 0, false, false);
			fail("server should be down");
		} catch (java.io.IOException e) {
			shadowOf(a.webView).getWebViewClient().onReceivedError(a.webView, -6, "net::ERR_CONNECTION_REFUSED", page);
		}
		assertEquals("Load failed: net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void imageDialogLoadsRawReferenceThroughProxy() {
		ImageViewDialogActivity a = start(ImageViewDialogActivity.class,
				new Intent().putExtra("SourceID", IMG + "blue.png")).get();
		assertTrue(TestSupport.waitFor(() -> a.imageView.getDrawable() instanceof BitmapDrawable));
		String last = TestSupport.server().requests.get(TestSupport.server().requests.size() - 1);
		// The raw http reference is expected to be fetched through the stub server's
		// /utility/ImageShow.ashx, checked as the last request in its log.
		assertTrue(last, last.startsWith("/utility/ImageShow.ashx?") && last.contains("blue.png"));
		a.imageView.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void albumFollowsSelectionMenuAndBack() {
		// Two of the three URLs are the same, so the page count and adapter count must come from
		// the array length and not from distinct images.
		AlbumActivity a = start(AlbumActivity.class, new Intent().putExtra("piclist",
				new String[] { IMG + "blue.png", IMG + "placeholder.png", IMG + "blue.png" })).get();
		TextView label = AlbumActivity.getPageLabel(a);
		assertEquals("1/3", label.getText().toString());
		// The label updates through the gallery's selection callback, which runs on the looper, so
		// settle is needed first. The label is 1-based: index 2 of 3 shows "3/3".
		AlbumActivity.getGallery(a).setSelection(2);
		TestSupport.settle();
		assertEquals("3/3", label.getText().toString());
		assertEquals(3, AlbumActivity.getImageAdapter(a).getCount());
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndGoesBack() {
		String url = IMG + "tone.wav";
		// Media info is registered for the exact DataSource the activity will use, so the shadow
		// player can prepare it. The 10000 ms duration is the source of the "00:10" total.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
		ActivityController<MediaPlayerActivity> c = start(MediaPlayerActivity.class, new Intent().putExtra("SourceID", url));
		MediaPlayerActivity a = c.get();
		TestSupport.idle();
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getTimeText(a).getVisibility());
		assertEquals("film", a.titleText.getText().toString());
		assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
		// Advancing the main looper 2500 ms moves shadow playback to 2.5 s. The time text shows
		// whole seconds ("00:02"), and progress is a percentage: 2500 / 10000 * 100 = 25, inside
		// the asserted 20 to 29 range.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertTrue(TestSupport.waitFor(() -> "00:02 / 00:10".equals(MediaPlayerActivity.getTimeText(a).getText().toString())));
		int progress = MediaPlayerActivity.getSeekBar(a).getProgress();
		assertTrue(progress >= 20 && progress < 30);
		View play = MediaPlayerActivity.getPlayButton(a);
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(a).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());
		SeekBar bar = MediaPlayerActivity.getSeekBar(a);
		// The listener is called directly with fromUser true. Progress 50 of 100 on a 10000 ms
		// track should seek to 5000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		TestSupport.idle();
		assertEquals(5000, MediaPlayerActivity.getPlayer(a).getCurrentPosition());
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
		c.pause().stop().destroy();
		// After destroy, the activity's scheduler is expected to have been shut down.
		assertTrue(MediaPlayerActivity.getScheduler(a).isShutdown());
	}

	@Test
	public void fileBrowserOpensFoldersGoesUpAndAsksToOpenFiles() throws Exception {
		FileListActivity a = start(FileListActivity.class, new Intent()).get();
		// Index 0 of getPaths is the current folder, which backs the up row; "/" is the starting
		// folder.
		assertEquals("/", FileListActivity.getPaths(a).get(0));
		File dir = new File(ctx.getCacheDir(), "browse");
		new File(dir, "sub").mkdirs();
		java.nio.file.Files.write(new File(dir, "note.txt").toPath(), "hi".getBytes());
		// The directory listing is passed in directly. The expected paths put note.txt at row 1
		// and the sub folder at row 2.
		FileListActivity.showFiles(a, dir.getPath(), dir.listFiles());
		assertEquals(dir.getPath() + "/note.txt", FileListActivity.getPaths(a).get(1));
		// Tapping the folder row enters it, tapping row 0 goes back up, and tapping the file row
		// asks for confirmation.
		row(a, 2).performClick();
		assertEquals(new File(dir, "sub").getPath(), FileListActivity.getPaths(a).get(0));
		row(a, 0).performClick();
		assertEquals(dir.getPath(), FileListActivity.getPaths(a).get(0));
		row(a, 1).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Open this file?", shadowOf(d).getMessage().toString());
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("text/plain", open.getType());
		assertEquals("file://" + dir.getPath() + "/note.txt", open.getDataString());
	}

	@Test
	public void fileRowsShowDateAndFlooredSize() throws Exception {
		FileListActivity a = start(FileListActivity.class, new Intent()).get();
		File dir = new File(ctx.getCacheDir(), "sizes");
		dir.mkdirs();
		long[] sizes = { 1023, 1536, 5500000 };
		// Sizes below 1024 show in bytes with the 字节 suffix. Larger sizes are floored: 1536 / 1024
		// = 1.5 shows as 1KB, and 5500000 / 1048576 ≈ 5.2 shows as 5MB.
		String[] shown = { "1023字节", "1KB", "5MB" };
		long time = 1767225600000L;
		for (int i = 0; i < 3; i++) {
			// setLength produces a file of exactly the wanted size without writing any content.
			RandomAccessFile f = new RandomAccessFile(new File(dir, "f" + i), "rw");
			f.setLength(sizes[i]);
			f.close();
			// The time is set after setLength and close, since resizing would otherwise change the
			// modification time.
			new File(dir, "f" + i).setLastModified(time);
		}
		FileListActivity.showFiles(a, dir.getPath(), dir.listFiles());
		// The expected date is formatted with the same pattern in the default zone, so the test
		// holds in any time zone. Rows start at index 1 because row 0 is the up row.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
		for (int i = 0; i < 3; i++) {
			View r = row(a, i + 1);
			assertEquals("f" + i, ((TextView) r.findViewById(R.id.item_title)).getText().toString());
			assertEquals(date + "    " + shown[i], ((TextView) r.findViewById(R.id.summary)).getText().toString());
		}
	}

	@Test
	public void upRowAtRootDoesNothing() {
		FileListActivity a = start(FileListActivity.class, new Intent()).get();
		// At "/" the up row keeps its label, hides the summary and does nothing when tapped: both
		// the path and the row count stay the same.
		int rows = a.listView.getAdapter().getCount();
		View up = row(a, 0);
		assertEquals("Parent folder", ((TextView) up.findViewById(R.id.item_title)).getText().toString());
		assertEquals(View.GONE, up.findViewById(R.id.summary).getVisibility());
		up.performClick();
		assertEquals("/", FileListActivity.getPaths(a).get(0));
		assertEquals(rows, a.listView.getAdapter().getCount());
	}
}
