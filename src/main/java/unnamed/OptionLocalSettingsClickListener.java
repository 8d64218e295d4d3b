/*
 * Click handler for the option list row with id 2 that opens LocalSettingsActivity from the
 * adapter's activity with an explicit intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.LocalSettingsActivity;

final class OptionLocalSettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	OptionLocalSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
		this.adapter.activity.startActivity(localIntent);
	}
}
