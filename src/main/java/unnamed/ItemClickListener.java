/*
 * Click handler bound to a fixed list position that tells the panel's activity to select that
 * item; the group argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;

final class ItemClickListener implements View.OnClickListener
{
	   private int  position;
	   private ContentPanel owner;
	ItemClickListener(ContentPanel caller,ContentActivityGroup g,int position)
	   {
		     this.owner=caller;
	  	     this.position= position;
	   }
		public final void onClick(View v) {
			owner.activity.selectItem(position);
		}
	}
