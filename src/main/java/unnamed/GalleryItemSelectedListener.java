/*
 * Reacts to the gallery's selection. Position 0 makes the main view touchable and any other
 * position makes it untouchable. Reaching the last index of the loaded pages starts loading the
 * next page on a background thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1798030.CListGalleryActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

final class GalleryItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private GalleryHolder holder;

  GalleryItemSelectedListener(GalleryHolder holder, CListGalleryActivity paramCListGalleryActivity)
  {
    this.holder = holder;
  }

  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // In inner mode the group's main view is switched together with the activity's own.
    if (this.holder.activity.innerMode)
    {
      if (paramInt == 0)
      {
        ContentActivityGroup.groupMainView.setTouchable(true);
        this.holder.activity.mainview.setTouchable(true);
      }
      else
      {
        ContentActivityGroup.groupMainView.setTouchable(false);
        this.holder.activity.mainview.setTouchable(false);
      }
    }
    else if (paramInt == 0)
    {
      this.holder.activity.mainview.setTouchable(true);
    }
    else
    {
      this.holder.activity.mainview.setTouchable(false);
    }
    // The trigger index is page size times page minus one: 10 items on page 3 gives index 29.
    // Loading starts only while more pages remain and none is in progress, and reset is cleared so
    // new items are appended.
    if ((-1 + this.holder.activity.pageData.contentItems.size() * this.holder.activity.page == paramInt) && (this.holder.activity.page < this.holder.activity.pageCount) && (!this.holder.activity.loading))
    {
      CListGalleryActivity.setReset(this.holder.activity, false);
      this.holder.activity.page = (1 + this.holder.activity.page);
      new Thread(CListGalleryActivity.getLoadTask(this.holder.activity)).start();
    }
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
