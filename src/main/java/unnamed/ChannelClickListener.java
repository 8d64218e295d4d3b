/*
 * On a click on a channel title, prepares the activity for navigation, makes the clicked item its
 * current actionItem, then asks the activity to load that channel.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGridActivity;

final class ChannelClickListener implements View.OnClickListener {
	private ChannelAdapter adapter;
    private ActionItem item;

    ChannelClickListener(ChannelAdapter viewHolder, ActionItem items) {
    	adapter = viewHolder;
    	item = items;
    }

    public final void onClick(View view) {
    	CListGridActivity.prepareNavigation(adapter.activity);
    	adapter.activity.actionItem = item;
    	CListGridActivity.loadChannel(adapter.activity, adapter.context);
    }
}
