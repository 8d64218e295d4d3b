/*
 * Dialog button handler for retrying a failed page load: it starts the activity's load runnable on
 * a new thread and shows the activity's progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class RetryDialogListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorTask errorTask;

  RetryDialogListener(PersonDetailErrorTask paramPersonDetailErrorTask)
  {
    this.errorTask = paramPersonDetailErrorTask;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Thread localThread = new Thread(PersonDetailPageActivity.getLoadRunnable(this.errorTask.loader.activity));
    localThread.start();
    // The dialog is shown after the thread starts; the load closes it when it finishes or throws.
    PersonDetailPageActivity.getProgressDialog(this.errorTask.loader.activity).show();
  }
}
