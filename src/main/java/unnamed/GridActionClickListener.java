/*
 * Click listener for one grid action. It resets the grid, records the chosen action on the
 * activity and shows it at the context's index.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

final class GridActionClickListener implements View.OnClickListener
{
	private GridActionContext owner;
	private ActionItem action;

	GridActionClickListener(GridActionContext owner, ActionItem action)
	{
		this.owner = owner;
		this.action = action;
	}

	@Override
	public final void onClick(View v)
	{
		CListGridImgTxtActivity.resetGrid(owner.activity);
		// The action is stored on the activity before showAction runs.
		owner.activity.actionItem = action;
		CListGridImgTxtActivity.showAction(owner.activity, owner.index);
	}
}
