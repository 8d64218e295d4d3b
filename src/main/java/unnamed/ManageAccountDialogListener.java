/*
 * Dialog button handler that opens ManageAccountActivity, started from the activity reached
 * through the panel's parent; the pressed button is ignored, so every button it is set on does the
 * same.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1798030.ManageAccountActivity;

final class ManageAccountDialogListener
  implements DialogInterface.OnClickListener
{
  private ManageAccountPanel panel;

  ManageAccountDialogListener(ManageAccountPanel paramManageAccountPanel)
  {
    this.panel = paramManageAccountPanel;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.panel.parent.activity, ManageAccountActivity.class);
    this.panel.parent.activity.startActivity(localIntent);
  }
}
