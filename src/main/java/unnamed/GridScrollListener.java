/*
 * Loads the next grid page when the user scrolls to the end of the list.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

final class GridScrollListener implements AbsListView.OnScrollListener
  {
    private GridActivityView owner;
    private int lastTriggeredIndex;

     GridScrollListener(GridActivityView owner,CListGridImgTxtActivity activity)
     {
        this.owner  = owner;
    	// -1 can never equal a real first visible position, so the first qualifying scroll always
    	// triggers.
    	lastTriggeredIndex  = -1;
     }
         
    	public final void onScroll(AbsListView view,
              int firstVisibleItem,
               int visibleItemCount, int totalItemCount)
      { 
         // Fires only when the list overflows the screen, the last item is visible, this position
         // has not triggered yet, pages remain and no load runs; for example first 14 plus 6
         // visible equals a total of 20.
         if (visibleItemCount < totalItemCount 
         && firstVisibleItem + visibleItemCount == totalItemCount
         && firstVisibleItem != this.lastTriggeredIndex
         && owner.host.page < owner.host.maxPage
         && !owner.host.loading)
         {
         // Remembering the position stops repeated onScroll calls at the same spot from starting
         // duplicate loads.
         this.lastTriggeredIndex  = firstVisibleItem;
          CListGridImgTxtActivity.setLoading(owner.host,false);
     	  owner.host.page =  owner.host.page +  1;
     	  owner.host.progressDialog.show();
         new Thread(CListGridImgTxtActivity.createLoader(owner.host)).start();
         }
      }
    public final void onScrollStateChanged(AbsListView view, int scrollState)
      {
      // 状态改变时触发
      }
  }
