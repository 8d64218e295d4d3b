/*
 * Back-button handler for the option list screen; a click finishes the OptionListActivity held by
 * the OptionListLayout that installed it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.OptionListActivity;

final class OptionBackClickListener implements OnClickListener {

	private OptionListLayout layout;

	OptionBackClickListener(OptionListLayout optionListLayout,
			OptionListActivity optionListActivity) {

		this.layout = optionListLayout;
	}

	@Override
	public final void onClick(View v) {

		layout.activity.finish();
	}
}
