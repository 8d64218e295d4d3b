/*
 * Handles the payment step's result message on the UI thread. For what 1 it closes the wait
 * dialog, checks the reply's signature against the order's signKey, then either finishes the
 * activity on status {9000} or shows an error text chosen by status code. Other what values only
 * reach the base Handler call, and any exception is printed, not thrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1798030.PaylistActivity;

public final class PayResultHandler extends Handler
{
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          int i = str1.indexOf("resultStatus=");
          // The status lies between "resultStatus=" and ";memo=": for "resultStatus={9000};memo="
          // it yields "{9000}", braces kept.
          String str2 = str1.substring("resultStatus=".length() + i, str1.indexOf(";memo="));
          // The signature check runs before the status check, so a verify result of 1 shows an
          // alert even when the status is {9000}.
          if (new PayResultParser(str1).verify(PaylistActivity.getPayResult(this.activity).signKey) == 1)
          {
            Logger.showAlert(this.activity, this.activity.getString(2131165219), this.activity.getResources().getString(2131165389), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}"))
          {
            // On success the activity returns its item's uiControl value as the result code.
            this.activity.setResult(this.activity.actionItem.uiControl);
            this.activity.finish();
            break;
          }
          // error text is looked up by the status code inside the braces
          int i1 = this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, str2.length() - 1), "string", this.activity.getPackageName());
          // For "{123}" the name is "alpay_error_123"; an unknown code gives id 0, getString
          // throws, and the catch shows the raw reply instead.
          Logger.showAlert(this.activity, this.activity.getString(2131165219), this.activity.getString(i1), 2130837629);
          break;
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
          Logger.showAlert(this.activity, this.activity.getString(2131165219), str1, 2130837629);
          break;
        }
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
  }
}
