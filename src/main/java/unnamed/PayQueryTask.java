/*
 * Background step of a payment: it asks the server for the order of the chosen pay type, stores
 * the parsed reply on the activity, and then on the UI thread either hands the order to
 * PayProcessor or shows why it failed. doInBackground builds the request URL from the ActionItem
 * and ServerConfig, and onPostExecute reads the outcome from the succeeded field rather than from
 * its argument.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client1798030.PaylistActivity;

public final class PayQueryTask extends AsyncTask
{
  private PaylistActivity activity;
  private ActionItem order;
  private Context context;
  private int payType;
  private boolean succeeded = false;

  public PayQueryTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
  {
    this.activity = paramPaylistActivity;
    this.order = paramActionItem;
    this.context = paramContext;
    this.payType = paramInt;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      PaylistActivity localPaylistActivity = this.activity;
      Context localContext = this.context;
      ActionItem localActionItem = this.order;
      int i = this.payType;
      // The query string joins fixed keys with the item's values; extraParams is appended as is,
      // right after the ZID value, so it must start with "&" when it holds parameters.
      String str = ServerConfig.getServerUrl(localContext, localActionItem.serverName) + "/pay/PayGet." + ServerConfig.extension + "?ActionID=" + localActionItem.actionId
          + "&SourceID=" + localActionItem.sourceId + "&ZID=" + localActionItem.zid + localActionItem.extraParams + "&PayType=" + i
          + "&UIControl=" + localActionItem.uiControl + ServerConfig.getCommonParams(localContext);
      // The cacheTime is passed through, and the fourth argument is true for 0 or more and false
      // for a negative value.
      PaylistActivity.setPayResult(localPaylistActivity, new PayResult(HttpHelper.request(localContext, str, localActionItem.cacheTime, localActionItem.cacheTime >= 0, false)));
      // The reply is stored on the activity before success is read, so onPostExecute can show its
      // message on failure.
      if (PaylistActivity.getPayResult(this.activity).result.success)
        this.succeeded = true;
      else
        this.succeeded = false;
    }
    catch (Exception localException)
    {
      // On an exception, succeeded keeps its last value, false from the start, so no payment is
      // started and onPostExecute reports the failure.
      localException.printStackTrace();
    }
    return Boolean.valueOf(this.succeeded);
  }

  protected final void onPostExecute(Object paramObject)
  {
    if (this.succeeded)
    {
      try
      {
        PayProcessor localPayProcessor = new PayProcessor();
        // Only a true return from pay() replaces the wait dialog with a new one showing a resource
        // string; a false return leaves the current dialog up.
        if (localPayProcessor.pay(PaylistActivity.getPayResult(this.activity).orderInfo, PaylistActivity.getPayParams(this.activity), 1, this.activity))
        {
          this.activity.dismissProgress();
          PaylistActivity.setProgressDialog(this.activity, Logger.showProgress(this.activity, null, this.activity.getString(2131165251), false));
        }
      }
      catch (Exception localException)
      {
        this.activity.dismissProgress();
        // Any exception while starting the payment closes the dialog and shows a short toast with
        // a fixed resource message.
        Toast.makeText(this.activity, 2131165390, 0).show();
      }
    }
    else
    {
      // A refused or failed order closes the wait dialog and says why.
      this.activity.dismissProgress();
      // The stored result can be null when the request threw before setPayResult ran, so the alert
      // falls back to a fixed message.
      PayResult refused = PaylistActivity.getPayResult(this.activity);
      Logger.showAlert(this.activity, this.activity.getString(2131165219), refused != null ? refused.result.message : this.activity.getString(2131165390), 2130837629);
    }
    super.onPostExecute(paramObject);
  }
}
