/*
 * Holds a person-page row's views: its images, texts and the quote block. The constructor sets no
 * field, so every view is null until it is assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person-page row. */
final class PersonItemHolder {
	ImageView logoImage, contentImage, quoteImage;
	TextView titleText, contentText, quoteTimeText, quoteTitleText, quoteFromText, quoteAvgRateText, quoteRateText;
	RelativeLayout quoteLayout;

	PersonItemHolder(PersonDetailAdapter adapter, byte unused) {
	}
}
