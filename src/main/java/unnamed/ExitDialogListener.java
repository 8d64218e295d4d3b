/*
 * Dialog button handler that ends the whole app: it sets RESULT_OK on the held activity, asks the
 * application singleton to exit all, then stops the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1798030.MyApplication;
import cn.ralrotra.client1798030.PhoneGap;

public final class ExitDialogListener
  implements DialogInterface.OnClickListener
{
  private PhoneGap phoneGap;

  public ExitDialogListener(PhoneGap paramPhoneGap)
  {
    this.phoneGap = paramPhoneGap;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.phoneGap.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitAll();
    // System.exit runs last, so the result and exitAll calls happen first; nothing placed after it
    // would run.
    System.exit(0);
  }
}
