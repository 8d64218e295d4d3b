/*
 * Root view of the option list screen: it inflates the layout, gives the list to the activity,
 * shows the title bar with a back arrow and then loads the options.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.OptionListActivity;
import cn.ralrotra.client1798030.R;

public final class OptionListLayout extends RelativeLayout {

	final OptionListActivity activity;

	public OptionListLayout(OptionListActivity optionListActivity,
			Context context) {

		super(context);
		this.activity = optionListActivity;
		inflate(context, R.layout.option_list, this);

		activity.listView = (ListView) findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		// This screen hides the menu bar and its button, so no menu touch listeners are set here.
		activity.menuBar.setVisibility(View.GONE);
		activity.btn_menu.setVisibility(View.GONE);

		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_home_arrow));
		activity.btn_left.setOnClickListener(new OptionBackClickListener(this,
				activity));
		// The options load last, once the list view and title bar are ready.
		OptionListActivity.loadOptions(activity);
	}
}
