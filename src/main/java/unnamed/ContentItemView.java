/*
 * List row view that inflates the content item layout into itself and exposes its divider and text
 * child views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;

public final class ContentItemView extends LinearLayout
{
	  public View dividerView; 	
      public  TextView textView; 	
      	 public ContentItemView(ContentActivityGroup activity,Context context	) {

 			super(context);
 			// Passing this as the root attaches the layout's children directly to this row.
 			this.inflate(context, R.layout.listitem_content_item, this);
 			dividerView = this.findViewById(R.id.divider);
 			textView = (TextView) this.findViewById(R.id.tvContentListItem);
 		}
      
}
