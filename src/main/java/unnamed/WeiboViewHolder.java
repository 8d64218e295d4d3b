/*
 * Holds a comment row's three views. The constructor sets none of them, so they start null until
 * the row's builder fills them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a comment row. */
final class WeiboViewHolder {
	ImageView icon;
	TextView name;
	TextView content;

	WeiboViewHolder(WeiboDetailAdapter adapter) {
	}
}
