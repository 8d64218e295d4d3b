/*
 * Shows network images in ImageViews through a process-wide bitmap cache and three background
 * threads. A cache hit is set at once; otherwise the placeholder is shown, and the bytes are
 * fetched and decoded on the pool, cached, and posted to the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread. The view shows the placeholder meanwhile and is tagged with its
 * URL, so a recycled view only gets the image it last asked for.
 */
public class ImageDownloader {
	/**
	 * Bounded by total bitmap bytes, about 4 MiB, evicting the least recently used images first.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap b) {
			return b.getByteCount();
		}
	};
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private static final Handler ui = new Handler(Looper.getMainLooper());

	/** width/height > 0 scale the image down to fit; tag and flags are kept for the callers' shape. */
	public void download(Context context, final String url, final ImageView view, Bitmap placeholder,
			final int width, final int height, Object tag, int flags) {
		if (view == null)
			return;
		view.setTag(url);
		// The tag is set even for an empty URL, so an older pending load for this view will not
		// land.
		Bitmap hit = url == null || url.length() == 0 ? null : cache.get(url);
		if (hit != null) {
			view.setImageBitmap(hit);
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		if (url == null || url.length() == 0)
			return;
		pool.execute(new Runnable() {
			public void run() {
				final Bitmap b = fetch(url, width, height);
				if (b == null)
					return;
				cache.put(url, b);
				ui.post(new Runnable() {
					public void run() {
						// Skips the image if the view was re-tagged for another URL meanwhile.
						if (url.equals(view.getTag()))
							view.setImageBitmap(b);
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url, int width, int height) {
		try {
			byte[] data = HttpHelper.readBytes(url);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, o);
			int sample = 1;
			// Halves while the halved size still reaches the target: 2000 px wide with width 480
			// gives sample 4, a 500 px image.
			while ((width > 0 && o.outWidth / (sample * 2) >= width) || (height > 0 && o.outHeight / (sample * 2) >= height))
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			return BitmapFactory.decodeByteArray(data, 0, data.length, o);
		} catch (Exception e) {
			// Any failure yields null, so the view keeps its placeholder.
			Logger.log("ImageDownloader", url + ": " + e);
			return null;
		}
	}
}
