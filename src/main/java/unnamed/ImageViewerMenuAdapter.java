/*
 * Supplies the rows of the image viewer's menu list, one per ActionItem in the list it is given.
 * Each row is inflated from the menu_item layout and reused through an ImageViewerMenuHolder kept
 * as the view's tag. The item's type picks the row's icon, label and click listener. Those
 * listeners reach back through the package-visible activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.ImageViewerActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

// 图片查看器菜单UI
public final class ImageViewerMenuAdapter extends BaseAdapter
{
	final ImageViewerActivity activity;
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	public ImageViewerMenuAdapter(ImageViewerActivity activity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = activity;
		this.context = paramContext;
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
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ImageViewerMenuHolder localMenuHolder;
		View localView;
		// A recycled view is reused only if its tag is an ImageViewerMenuHolder; a missing tag or
		// a tag of any other type forces a fresh inflate.
		if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ImageViewerMenuHolder)))
		{
			localMenuHolder = new ImageViewerMenuHolder(this);
			localView = this.inflater.inflate(R.layout.menu_item, null);
			localMenuHolder.icon = ((ImageView)localView.findViewById(R.id.menu_icon));
			localMenuHolder.label = ((TextView)localView.findViewById(R.id.title));

			localView.setTag(localMenuHolder);
		}
		else
		{
			localView = paramView;
			localMenuHolder = (ImageViewerMenuHolder)localView.getTag();
		}
		// Type 100 gets the home icon and opens the main screen, and type 105 gets the save icon
		// and runs the save task. With any other type, a recycled row keeps whatever icon, text
		// and listener it last had.
		switch (((ActionItem)this.items.get(paramInt)).type)
		{
		case 100:
			localMenuHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home_icon));
			localMenuHolder.label.setText(this.activity.getResources().getString(R.string.menu_home));
			localView.setOnClickListener(new MenuStartMainClickListener(this));
			break;
			
		case 105:
			localMenuHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_save_icon));
			localMenuHolder.label.setText(this.activity.getResources().getString(R.string.menu_save_image));
			localView.setOnClickListener(new MenuExecuteTaskClickListener(this));
			break;
		}
		return localView;
	}
}
