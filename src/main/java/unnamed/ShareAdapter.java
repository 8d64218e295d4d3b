/*
 * List adapter for the share screen. It turns a list of ShareItem into rows with an icon and a
 * title, and reuses row views through a ShareViewHolder stored as each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter
{
 
    private Context context;
    private LayoutInflater inflater;
    private List items;
	private ShareActivity activity;

    public ShareAdapter(ShareActivity activity, Context context, List items)
    {
    	this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount()
    {
    	return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        // The position doubles as the id, so an id stays stable only while the list order does not
        // change.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ShareViewHolder viewholder;
        // A fresh row is inflated and its two child views are looked up once; recycled rows reuse
        // the holder from their tag, which works because every row here is built this way.
        if(view == null)
        {
            viewholder = new ShareViewHolder(activity);
            view = inflater.inflate(R.layout.sharetitle_item, null);
            viewholder.icon = (ImageView)view.findViewById(R.id.share_item_icon);
            viewholder.title = (TextView)view.findViewById(R.id.share_item_text);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ShareViewHolder)view.getTag();
        }
        viewholder.icon.setImageResource(((ShareItem)items.get(i)).icon.intValue());
        viewholder.title.setText(((ShareItem)items.get(i)).title);
        return view;
    }
}
