/*
 * Fills the option list with one row per OptionItem, inflating the option_item layout and reusing
 * rows through an OptionViewHolder kept as the tag. Each row shows the item's name and an icon
 * looked up by name from the row's position. The item's id picks the row's click listener, and a
 * touch listener is also given the position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.OptionListActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	final OptionListActivity activity;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this empty list with the caller's list itself, so later changes to
	 * that list show up here.
	 */
	ArrayList items = new ArrayList();

	public OptionListAdapter(OptionListActivity paramMainActivity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = paramMainActivity;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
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
		// Row ids are the items' own id values, not their positions.
		return ((OptionItem)this.items.get(paramInt)).id;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		OptionItem localTagItem = (OptionItem)this.items.get(paramInt);
		View localView;
		int i;
		// A null item returns the convertView unchanged, which is null when there is nothing to
		// recycle.
		if (localTagItem == null)
			localView = paramView;
		else
		{
			OptionViewHolder localTagHolder;
			if ((paramView == null) || (paramView.getTag() == null))
			{
				localTagHolder = new OptionViewHolder(this);
				localView = this.inflater.inflate(R.layout.option_item, null);
				localTagHolder.label = ((TextView)localView.findViewById(R.id.label));
				localTagHolder.icon = ((ImageView)localView.findViewById(R.id.icon));

				localView.setTag(localTagHolder);
				localTagHolder.label.setText(localTagItem.name);
				// The icon is looked up by resource name from the position: position 2 asks for
				// icon_menu2. Icons therefore follow row order, not item id.
				i=DensityUtil.getResourceId(activity,"icon_menu" + paramInt);
				localTagHolder.icon.setImageResource(i);
			}else
			{
				localView = paramView;
				localTagHolder = (OptionViewHolder) localView.getTag();

				localTagHolder.label.setText(localTagItem.name);
				i=DensityUtil.getResourceId(activity,"icon_menu" + paramInt);
				localTagHolder.icon.setImageResource(i);

			}
			
			
			// Ids 1 to 6 each get their own listener. Any other id keeps whatever click listener a
			// recycled row already had.
			switch(localTagItem.id)
			{
			case 1:
				localView.setOnClickListener( new OptionClickListenerOne(this));
				break;
				
			case 2:
				localView.setOnClickListener(new OptionLocalSettingsClickListener(this));
				break;
				
			case 3:
				localView.setOnClickListener(new OptionClickListenerThree(this));
				break;
			case 4:
				localView.setOnClickListener(new OptionClickListenerFour(this));
				break;
			case 5:
				localView.setOnClickListener(new OptionClickListenerFive(this));
				break;
			case 6:
				localView.setOnClickListener(new OptionClickListenerSix(this));
				break;
			}
			localView.setOnTouchListener(new OptionTouchListener(this, paramInt));
			// The list's background is set again each time a non-null row is bound.
			this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
		}
		return localView;
	}
}
