/*
 * Click handler that holds a list position; on click the panel's activity selects that position.
 * The group argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;

final class ItemSelectListener  implements View.OnClickListener
	{
		  private ContentPanel owner;
		   private int position;
		 
		   ItemSelectListener(ContentPanel caller,ContentActivityGroup g,int position)
		   {
			     this.owner=caller;
		  	     this.position= position;
		   }
			public final void onClick(View v) {
				owner.activity.selectItem(this.position);
			}
		}
