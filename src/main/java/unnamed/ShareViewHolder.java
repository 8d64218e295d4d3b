/*
 * Holds one share row's title and icon views, which ShareAdapter fills in when it inflates the
 * row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.ShareActivity;

public final class ShareViewHolder
{
    TextView title;
    ImageView icon;
    ShareViewHolder(ShareActivity activity){
    }
}
