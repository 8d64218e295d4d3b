/*
 * Click handler that clears the ActionActivity's current selection, through its static
 * clearSelection and by nulling selection, then shows the display layout in place of the edit
 * layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;

public final class ActionClearClickListener implements View.OnClickListener
{
  private ActionActivity activity;

  public ActionClearClickListener(ActionActivity ActionActivity)
  {
    this.activity = ActionActivity;
  }

  public final void onClick(View paramView)
  {
    ActionActivity.clearSelection(this.activity);
    this.activity.selection = null;
    this.activity.displayLayout.setVisibility(View.VISIBLE);
    this.activity.editLayout.setVisibility(View.GONE);
  }
}
