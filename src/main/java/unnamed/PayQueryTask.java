package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client1798030.PaylistActivity;
import cn.ralrotra.client1798030.R;

/**
 * Fetches order data in the background, then starts payment with it on the UI thread.
 */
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
      // extraParams and the common parameters are appended as they are, so each must bring its own
      // leading "&".
      String url = ServerConfig.getServerUrl(this.context, this.order.serverName) + "/pay/PayGet." + ServerConfig.extension + "?ActionID=" + this.order.actionId
          + "&SourceID=" + this.order.sourceId + "&ZID=" + this.order.zid + this.order.extraParams + "&PayType=" + this.payType
          + "&UIControl=" + this.order.uiControl + ServerConfig.getCommonParams(this.context);
      // A negative cacheTime passes false for the cache flag; the stored PayResult is what
      // onPostExecute reads.
      PaylistActivity.setPayResult(this.activity, new PayResult(HttpHelper.request(this.context, url, this.order.cacheTime, this.order.cacheTime >= 0, false)));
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
        // Only when pay returns true is the old progress dialog replaced by a new, non-cancelable
        // one.
        if (localPayProcessor.pay(PaylistActivity.getPayResult(this.activity).orderInfo, PaylistActivity.getPayParams(this.activity), 1, this.activity))
        {
          this.activity.dismissProgress();
          PaylistActivity.setProgressDialog(this.activity, Logger.showProgress(this.activity, null, this.activity.getString(R.string.paying_message), false));
        }
      }
      catch (Exception localException)
      {
        // A failure while starting payment shows a short toast and keeps the page open.
        this.activity.dismissProgress();
        Toast.makeText(this.activity, R.string.pay_start_error, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      // A refused or failed order closes the wait dialog and says why.
      this.activity.dismissProgress();
      PayResult refused = PaylistActivity.getPayResult(this.activity);
      Logger.showAlert(this.activity, this.activity.getString(R.string.dialog_title), refused != null ? refused.result.message : this.activity.getString(R.string.pay_start_error), R.drawable.pay_error_icon);
    }
    super.onPostExecute(paramObject);
  }
}
