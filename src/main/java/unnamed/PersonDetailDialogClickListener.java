/*
 * Handles a choice in the person detail dialog. An index within data.actions launches that action
 * through ActionLauncher. The entry just after the actions starts another load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

public final class PersonDetailDialogClickListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageActivity activity;
  private ActionResult data;
  private CharSequence[] items;

  public PersonDetailDialogClickListener(PersonDetailPageActivity paramPersonDetailPageActivity, ActionResult paramActionResult, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramPersonDetailPageActivity;
    this.data = paramActionResult;
    this.items = paramArrayOfCharSequence;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // With three actions, indexes 0 to 2 launch an action. Index 3 starts a new load thread unless
    // noRetry is set, and any higher index does nothing.
    if (paramInt < this.data.actions.size())
    {
      ActionItem localActionItem = this.data.actions.get(paramInt);
      ActionLauncher.startActionActivity(this.activity, localActionItem);
      return;
    }
    // 点击列表末尾的一项时加载更多
    if ((paramInt == this.data.actions.size()) && (!this.data.noRetry))
    {
      new Thread(PersonDetailPageActivity.getLoadRunnable(this.activity)).start();
      return;
    }
  }
}
