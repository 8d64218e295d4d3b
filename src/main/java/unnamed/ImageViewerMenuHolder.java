/*
 * Icon and label start null; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewerMenuHolder {
	ImageView icon;
	TextView label;

	ImageViewerMenuHolder(ImageViewerMenuAdapter adapter) {
	}
}
