/*
 * Click handler that steps back through the shared menu bar; its constructor ignores both
 * arguments, so it keeps no state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.BaseActivityGroup;
import cn.ralrotra.client1798030.ContentActivityGroup;

final class BackClickListener2 implements View.OnClickListener
{
	   BackClickListener2(ContentPanel caller,ContentActivityGroup g)
	   {
	  	 
	   }
		public final void onClick(View v) {
			BaseActivityGroup.menuBar.goBack();
		}
	}
