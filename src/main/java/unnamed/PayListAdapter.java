/*
 * List adapter that shows the activity's payItems as rows, each with a logo and a name, and gives
 * each row a click handler. The list is the activity's own object, not a copy, so changes there
 * show once the adapter is notified.
 */
package unnamed;

import android.content.Context;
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

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh row is inflated on every call and paramView is not reused, so each bind costs one
    // inflate.
    View view = this.inflater.inflate(R.layout.pay_item, null);
    ImageView logo = (ImageView)view.findViewById(R.id.image);
    TextView name = (TextView)view.findViewById(R.id.title);
    // The drawable is found by name in the app package: a logoId of 1 gives "paylogo_1"; a name
    // that is not found yields id 0.
    String logoName = "paylogo_" + this.items.get(paramInt).logoId;
    logo.setImageResource(this.activity.getResources().getIdentifier(logoName, "drawable", this.activity.getPackageName()));
    name.setText(this.items.get(paramInt).name);
    // The click handler is given the row position, not the item itself.
    view.setOnClickListener(new PayItemClickListener(this, paramInt));
    return view;
  }
}
