/*
 * Only adapter is set on construction; title and icon start null until the row's views are bound.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one channel row, kept in the row's tag. */
final class ChannelViewHolder {
	final ChannelAdapter adapter;
	TextView title;
	ImageView icon;

	ChannelViewHolder(ChannelAdapter adapter) {
		this.adapter = adapter;
	}
}
