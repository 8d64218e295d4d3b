package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.PaylistActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
  final PaylistActivity activity;
  Context context;
  ArrayList<PayItem> items;
  private LayoutInflater inflater;

  public PayListAdapter(PaylistActivity paramPaylistActivity, Context paramContext)
  {
    this.activity = paramPaylistActivity;
    // The adapter shares the activity's payItems list rather than copying it, so later changes
    // show after notifyDataSetChanged.
    this.items = paramPaylistActivity.payItems;
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * A fresh row is inflated on every call; convertView is never reused.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView1 = this.inflater.inflate(R.layout.pay_item, null);
    int i = R.id.image;
    ImageView localImageView = (ImageView)localView1.findViewById(i);
    int j = R.id.title;
    TextView localTextView = (TextView)localView1.findViewById(j);
    // The logo is looked up by name, e.g. logoId 1 gives drawable "paylogo_1" in this app's
    // package.
    StringBuilder localStringBuilder = new StringBuilder("paylogo_");
    int k = this.items.get(paramInt).logoId;
    String str1 = localStringBuilder.append(k).toString();
    Resources localResources = this.activity.getResources();
    String str2 = str1;
    String str3 = "drawable";
    String str4 = this.activity.getPackageName();
    int l = localResources.getIdentifier(str2, str3, str4);
    localImageView.setImageResource(l);
    String str5 = this.items.get(paramInt).name;
    localTextView.setText(str5);
    View localView2 = localView1;
    // The click listener gets the list position, so the position must still match an entry in
    // items.
    localView2.setOnClickListener(new PayItemClickListener(this, paramInt));
    return localView1;
  }
}
