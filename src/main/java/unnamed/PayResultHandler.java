package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1798030.PaylistActivity;
import cn.ralrotra.client1798030.R;

public final class PayResultHandler extends Handler
{
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  /**
   * Only message code 1 is handled, and msg.obj must carry the raw payment result string.
   */
  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String result = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          int i = result.indexOf("resultStatus=");
          // The status is the text between "resultStatus=" and ";memo=", e.g.
          // "resultStatus={9000};memo=" gives "{9000}".
          String status = result.substring("resultStatus=".length() + i, result.indexOf(";memo="));
          // A verify result of 1 shows an alert and stops before the status is acted on.
          if (new PayResultParser(result).verify(PaylistActivity.getPayResult(this.activity).signKey) == 1)
          {
            Logger.showAlert(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
            break;
          }
          // "{9000}" is the only status treated as success: the result is set and the page
          // finishes.
          if (status.equals("{9000}"))
          {
            this.activity.setResult(this.activity.actionItem.uiControl);
            this.activity.finish();
            break;
          }
          // error text is looked up by the status code inside the braces
          int messageId = this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName());
          // The braces are stripped, so "{4000}" looks up "alpay_error_4000". A missing string
          // throws and falls to the catch below.
          Logger.showAlert(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getString(messageId), R.drawable.pay_error_icon);
          break;
        }
        catch (Exception parseError)
        {
          parseError.printStackTrace();
          // A result that cannot be parsed is shown to the user verbatim.
          Logger.showAlert(this.activity, this.activity.getString(R.string.dialog_title), result, R.drawable.pay_error_icon);
          break;
        }
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
