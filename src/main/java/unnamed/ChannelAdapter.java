/*
 * Supplies one title-and-icon cell per channel ActionItem on the grid screen. Each cell is
 * recycled through a ChannelViewHolder kept in the view's tag. A cell is coloured by whether its
 * position equals the activity's selected position. It also gets a click listener that makes the
 * activity load that channel.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

// 用于加载频道类别的适配器
public final class ChannelAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;
    Context context;
    final CListGridActivity activity;

    public ChannelAdapter(CListGridActivity gridActivity, Context context, ArrayList items) {
    	activity = gridActivity;
        this.context = context;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the
        // system LayoutInflater.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup viewgroup) {
    	ActionItem actionItem = (ActionItem)items.get(position);
    	// A null entry gets no binding; the recycled view comes back as is, which may itself be
    	// null.
    	if (actionItem == null) {
            return convertView;
        }
    	ChannelViewHolder channelViewHolder;
        // A fresh cell is inflated when there is nothing to recycle or the recycled view carries
        // no holder; otherwise the holder in its tag saves the two findViewById lookups.
        if (convertView == null || convertView.getTag() == null) {
        	channelViewHolder = new ChannelViewHolder(this);
        	convertView = inflater.inflate(R.layout.grid_channel_item, null);
        	channelViewHolder.title = (TextView)convertView.findViewById(R.id.title);
        	channelViewHolder.icon = (ImageView)convertView.findViewById(R.id.icon);
        	convertView.setTag(channelViewHolder);
        } else {
        	channelViewHolder = (ChannelViewHolder)convertView.getTag();
        }
        // Colours are set again on every bind because a recycled cell may still carry the other
        // colour.
        if (CListGridActivity.getSelectedPosition(activity) == position) {
        	channelViewHolder.title.setTextColor(activity.getResources().getColor(R.color.thislist_channel_select));
        } else { 
        	channelViewHolder.title.setTextColor(activity.getResources().getColor(R.color.thislist_channel_normal));
        } 
        // Types 10 and 11 get their own icons; other types show none.
        if (actionItem.type == 10) {
        	channelViewHolder.icon.setImageResource(R.drawable.ic_other_hot);
        } else if (actionItem.type == 11) {
          	channelViewHolder.icon.setImageResource(R.drawable.ic_other_recommend);
        } else {
        	channelViewHolder.icon.setImageDrawable(null);
        }
        channelViewHolder.title.setText(actionItem.title);
        // A new listener is set on each bind so the title always launches the item the cell now
        // shows.
        channelViewHolder.title.setOnClickListener(new ChannelClickListener(this, actionItem));
        return convertView;
    }
}
