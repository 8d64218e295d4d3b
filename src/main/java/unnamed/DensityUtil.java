/*
 * Converts dip to pixels and looks up layout or drawable ids by name, which give 0 when no such
 * resource exists.
 */
package unnamed;

import android.content.Context;

public final class DensityUtil {
	private DensityUtil() {
	}

	/**
	 * Adds 0.5 to round: 3 dip at density 1.5 gives 5 px.
	 */
	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
