/*
 * Click handler for a quoted entry's image: like the row image handler, it starts
 * ImageViewDialogActivity from the adapter's context with the quote's image under "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ImageViewDialogActivity;

final class InfoImageClickListener
  implements View.OnClickListener
{
  private PersonDetailInfo info;
  private PersonDetailAdapter adapter;

  InfoImageClickListener(PersonDetailAdapter paramPersonDetailAdapter, PersonDetailInfo paramPersonDetailInfo)
  {
    this.adapter = paramPersonDetailAdapter;
    this.info = paramPersonDetailInfo;
  }

  public final void onClick(View paramView)
  {
    // The adapter's context, set in PersonDetailAdapter's constructor, must be able to start
    // activities.
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.info.image);
    this.adapter.context.startActivity(localIntent);
  }
}
