/*
 * Plays a media stream with its own controls. onCreate wires the title bar, play/pause button,
 * seek bar and SurfaceView, resolves the source and starts an asynchronous prepare that
 * MediaPreparedListener completes. Any failure, at setup or from the player, ends in onError,
 * which shows a toast and finishes. The surface callbacks attach and detach the display, and the
 * static getters hand the player, views and scheduler to the listener classes.
 */
package cn.ralrotra.client1798030;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaBackClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.ServerConfig;

/**
 * Plays the sound or video at "SourceID" (a URL, or a path on the app's server). The loading view
 * shows until the player is prepared.
 */
public class MediaPlayerActivity extends BaseActivity implements SurfaceHolder.Callback,
		MediaPlayer.OnErrorListener {
	private MediaPlayer player;
	private ImageView playButton;
	private View loadingView;
	private TextView timeText;
	private SeekBar seekBar;
	/**
	 * One background thread for whoever schedules work through getScheduler; onDestroy ends it
	 * with shutdownNow.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		initView();
		titlebar.setVisibility(View.VISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		btn_menu.setVisibility(View.GONE);
		btn_left.setImageResource(R.drawable.ic_home_arrow);
		btn_left.setOnClickListener(new MediaBackClickListener(this));
		playButton = (ImageView) findViewById(R.id.media_play);
		playButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);

		String source = getIntent().getStringExtra("SourceID");
		// A relative source is joined to the server URL with exactly one slash: "media/a.mp4" and
		// "/media/a.mp4" both become server URL + "/media/a.mp4". Anything containing "://" is
		// used as is.
		if (source != null && !source.contains("://"))
			source = ServerConfig.getServerUrl(this, "") + (source.startsWith("/") ? "" : "/") + source;
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		player.setOnErrorListener(this);
		try {
			player.setDataSource(source);
			// Prepares without blocking the UI thread; setup continues in MediaPreparedListener.
			player.prepareAsync();
		} catch (Exception e) {
			// A setup failure takes the same path as a player error, so the user sees one message
			// and the screen closes.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	/** A source that cannot be played: say so and leave. */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, R.string.media_error, Toast.LENGTH_LONG).show();
		finish();
		// Returning true marks the error as handled, so the player does not go on to call a
		// completion listener.
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detaching the display stops the player from drawing to a surface that no longer exists.
		player.setDisplay(null);
	}

	@Override
	protected void onDestroy() {
		// The scheduler is stopped before the player is released, so no new task it runs can start
		// against a released player.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** "mm:ss", or "h:mm:ss" from one hour on. */
	public static String formatTime(int ms) {
		// Negative times show as 00:00. For example, 75000 ms gives s=75 and "01:15"; 3725000 ms
		// gives s=3725, hours 1, minutes 62 % 60 = 2, seconds 5, so "1:02:05".
		int s = Math.max(ms, 0) / 1000;
		return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
				: String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}
}
