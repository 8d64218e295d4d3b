/*
 * Dialog button handler that sets the held PhoneGap activity's result code to 0 when clicked,
 * without finishing or exiting anything.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.PhoneGap;

public final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  private PhoneGap phoneGap;

  public CancelDialogListener(PhoneGap paramPhoneGap)
  {
    this.phoneGap = paramPhoneGap;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.phoneGap.setResult(0);
  }
}
