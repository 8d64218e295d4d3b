/*
 * Holds an options row's label and icon views so they can be reused with that row's view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
    TextView label;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
