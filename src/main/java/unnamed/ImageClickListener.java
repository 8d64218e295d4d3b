/*
 * Click handler for a row's content image: it opens ImageViewDialogActivity through the adapter's
 * context and passes the item's image value under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ImageViewDialogActivity;

final class ImageClickListener
  implements View.OnClickListener
{
  private ListItem item;
  private PersonDetailAdapter adapter;

  ImageClickListener(PersonDetailAdapter paramPersonDetailAdapter, ListItem paramListItem)
  {
    this.adapter = paramPersonDetailAdapter;
    this.item = paramListItem;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    // The value is read at click time from the held item, not copied when the handler was made.
    localIntent.putExtra("SourceID", this.item.image);
    this.adapter.context.startActivity(localIntent);
  }
}
