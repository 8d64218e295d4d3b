/*
 * List adapter for the comment list of a weibo detail page. Ordinary items, marked by an empty
 * tipText, reuse a row through a WeiboViewHolder and show the icon, name and content only when
 * present. WeiboTipItem entries get a fresh row showing only the tip text, and tapping that row
 * reloads the page through ReloadClickListener. Image loading and content rendering go through the
 * activity's downloader and showContent.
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
import cn.ralrotra.client1798030.WeiboDetailPageActivity;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter
{
	final WeiboDetailPageActivity activity;
    Context context;
    private LayoutInflater inflater;
    ArrayList items;

    public WeiboDetailAdapter(WeiboDetailPageActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        WeiboViewHolder weiboviewholder;
        WeiboItem weiboitem = (WeiboItem)items.get(i);
        // A null item returns the recycled view unchanged, which may itself be null.
        if(weiboitem == null)
            return view;
        // An empty tipText marks a normal item; a non-empty one is handled as a tip row below.
        if(weiboitem.tipText.equals(""))
        {
	        // Recycling requires the tag to be a WeiboViewHolder; tip rows are inflated without a
	        // holder tag, so they are never reused as normal rows.
	        if(view != null && view.getTag() != null && (view.getTag() instanceof WeiboViewHolder))
            {
	        	weiboviewholder = (WeiboViewHolder)view.getTag();
	        }else{
	        	weiboviewholder = new WeiboViewHolder(this);
	            view = inflater.inflate(R.layout.weibodetailpage_list_item, null);
	            // The same layout also holds the tip view, so it is hidden here for normal rows.
	            view.findViewById(R.id.forlistitem_weibotip).setVisibility(View.GONE);
	            weiboviewholder.icon = (ImageView)view.findViewById(R.id.weibodetailpage_user_icon);
	            weiboviewholder.name = (TextView)view.findViewById(R.id.weibodetailpage_user_name);
	            weiboviewholder.content = (TextView)view.findViewById(R.id.weibodetailpage_weibo_content);
	            view.setTag(weiboviewholder);
	        }
	        if(!weiboitem.user.iconUrl.equals(""))
	        {
	            weiboviewholder.icon.setVisibility(View.VISIBLE);
	            // The icon size is 32 dp passed through DensityUtil.dip2px, and it is used for
	            // both the width and the height in the image URL.
	            int k = DensityUtil.dip2px(context, 32F);
	            String s = Logger.getImageUrl(context, weiboitem.user.iconUrl, k, k);
	            activity.imageDownload.download(context, s, weiboviewholder.icon, activity.graybmp, 0, 0, null, 0);
	            // A new click listener is attached on every bind, replacing the one from whatever
	            // item this recycled row showed before.
	            weiboviewholder.icon.setOnClickListener(new WeiboUserIconClickListener(this, weiboitem));
	        } else
	        {
	            weiboviewholder.icon.setVisibility(View.GONE);
	        }
	        if(!weiboitem.user.name.equals(""))
	        {
	            weiboviewholder.name.setVisibility(View.VISIBLE);
	            weiboviewholder.name.setText(weiboitem.user.name);
	            weiboviewholder.name.setOnClickListener(new WeiboUserNameClickListener(this, weiboitem));
	        } else
	        {
	            weiboviewholder.name.setVisibility(View.GONE);
	        }
	        // Content is hidden when the parts list is null or empty; otherwise the activity
	        // renders the parts into the text view.
	        if(weiboitem.contentParts == null || weiboitem.contentParts.size() == 0)
	        {
	            weiboviewholder.content.setVisibility(View.GONE);
	        } else
	        {        	
	            weiboviewholder.content.setVisibility(View.VISIBLE);
	            WeiboDetailPageActivity.showContent(activity, weiboitem.contentParts, weiboviewholder.content);
	        }
	        return view;
        }else if(weiboitem instanceof WeiboTipItem)
        {
            // Tip rows are inflated fresh each time and never tagged, so the recycling check above
            // never picks them up.
            View weibotip = inflater.inflate(R.layout.weibodetailpage_list_item, null);
            TextView tip = (TextView)weibotip.findViewById(R.id.forlistitem_weibotip);
            tip.setTextColor(activity.getResources().getColor(R.color.comment_normaltime));
            tip.setVisibility(View.VISIBLE);
            weibotip.findViewById(R.id.weibodetailpage_user_icon).setVisibility(View.GONE);
            weibotip.findViewById(R.id.weibodetailpage_user_name).setVisibility(View.GONE);
            weibotip.findViewById(R.id.weibodetailpage_weibo_content).setVisibility(View.GONE);
            tip.setText(weiboitem.tipText);
            weibotip.setOnClickListener(new ReloadClickListener(this));
            return weibotip;
        } else
        {
            return view;
        }
    }
}
