/*
 * Closes the panel's owning activity when clicked; the group argument passed to the constructor is
 * not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;

final class CloseClickListener implements View.OnClickListener {
	private ContentPanel owner;
	CloseClickListener(ContentPanel owner,ContentActivityGroup g )
	{
		this.owner=owner;
	}	
    public final void onClick(View v) {
    	owner.activity.finish();
               }
}
