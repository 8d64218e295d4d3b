/*
 * Runs on the UI thread after a successful grid load and merges the fetched page into the
 * activity. It clears both item lists when a reset was requested and builds or updates the channel
 * list. It appends the page's content items, or its grid items when it has no content items. Then
 * it either refreshes the existing adapter or installs a new one. It finishes by setting the menu
 * and title, clearing loading and dismissing the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

// 更新网格列表界面
final class GridUpdateTask
  implements Runnable
{
  private GridLoadTask loadTask;

  GridUpdateTask(GridLoadTask paramd)
  {
    this.loadTask = paramd;
  }

  public final void run()
  {
    if (CListGridActivity.isReset(this.loadTask.activity))
    {
      CListGridActivity.getContentItems(this.loadTask.activity).clear();
      CListGridActivity.getGridItems(this.loadTask.activity).clear();
    }
    // When both lists are empty, as right after a reset, channels are initialised from the page's
    // menu items; otherwise the existing channels are only updated.
    if ((CListGridActivity.getContentItems(this.loadTask.activity).size() <= 0) && (CListGridActivity.getGridItems(this.loadTask.activity).size() <= 0))
      this.loadTask.activity.initChannels(this.loadTask.activity.pageData.menuItems);
    else
      CListGridActivity.updateChannels(this.loadTask.activity, this.loadTask.activity.pageData.menuItems);
    if (this.loadTask.activity.pageData.contentItems.size() > 0)
    {
      for (int i = 0; i < this.loadTask.activity.pageData.contentItems.size(); i++)
      {
        MapContentItem localMapContentItem = this.loadTask.activity.pageData.contentItems.get(i);
        CListGridActivity.getContentItems(this.loadTask.activity).add(localMapContentItem);
      }
      // Pages after the first reuse the adapter already on the grid; with 20 items on page 1 and
      // 20 on page 2 the list grows to 40 and the adapter is told to redraw. Any exception from
      // the cast or refresh is ignored.
      if (this.loadTask.activity.page > 1)
      {
        try
        {
          GridGalleryAdapter localgb = (GridGalleryAdapter)this.loadTask.activity.gridView.getAdapter();
          localgb.items = CListGridActivity.getContentItems(this.loadTask.activity);
          localgb.notifyDataSetChanged();
        }
        catch (Exception localException) {}
      }
      else
      {
        // The new adapter reads the activity's list itself in its constructor.
        this.loadTask.activity.gridView.setAdapter(new GridGalleryAdapter(this.loadTask.activity, this.loadTask.activity));
      }
    }
    else if (this.loadTask.activity.pageData.gridItems.size() > 0)
    {
      for (int k = 0; k < this.loadTask.activity.pageData.gridItems.size(); k++)
      {
        GridItem griditem = this.loadTask.activity.pageData.gridItems.get(k);
        CListGridActivity.getGridItems(this.loadTask.activity).add(griditem);
      }
      if (this.loadTask.activity.page > 1)
      {
        try
        {
          GridItemAdapter adapter = (GridItemAdapter)this.loadTask.activity.gridView.getAdapter();
          adapter.items = CListGridActivity.getGridItems(this.loadTask.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e) {}
      }
      else
      {
        this.loadTask.activity.gridView.setAdapter(new GridItemAdapter(this.loadTask.activity, this.loadTask.activity));
      }
    }
    if (this.loadTask.activity.innerMode)
    {
      ContentActivityGroup.menuBar.setlistAdapter(this.loadTask.activity, this.loadTask.activity.pageData.menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(this.loadTask.activity.pageData.title));
    }
    else
    {
      this.loadTask.activity.menuBar.setlistAdapter(this.loadTask.activity, this.loadTask.activity.pageData.menuItems);
      this.loadTask.activity.titleText.setText(Html.fromHtml(this.loadTask.activity.pageData.title));
    }
    this.loadTask.activity.loading = false;
    this.loadTask.activity.progressDialog.dismiss();
  }
}
