/*
 * Checks for an app update off the UI thread: it requests the update endpoint, then posts one of
 * three runnables to the content layout so the outcome is shown on the UI thread. A successful
 * reply yields a three-line message of current version, latest version and update notes, passed on
 * with the download URL.
 */
package unnamed;

import cn.ralrotra.client1798030.OptionListActivity;
import cn.ralrotra.client1798030.R;

final class UpdateCheckTask
  implements Runnable
{
  final UpdateCheckerHolder holder;

  UpdateCheckTask(UpdateCheckerHolder paramUpdateCheckerHolder)
  {
    this.holder = paramUpdateCheckerHolder;
  }

  public final void run()
  {
    try
    {
      OptionListActivity localOptionListActivity = this.holder.parent.activity;
      // The server URL is looked up with an empty server name, and the common parameters follow
      // the "?" directly.
      String url = ServerConfig.getServerUrl(localOptionListActivity, "") + "/utility/Update." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(localOptionListActivity);
      ResponseResult localResponseResult = new ResponseResult(HttpHelper.request(localOptionListActivity, url, 0, true, true));
      if (localResponseResult.result.success)
      {
        // Each line is a label, a full-width colon and a value, for example the current version
        // label, "：", the version name and a newline.
        String message = this.holder.parent.activity.getString(R.string.current_version) + "：" + this.holder.parent.activity.getString(R.string.version_name) + "\n"
            + this.holder.parent.activity.getString(R.string.latest_version) + "：" + localResponseResult.latestVersion + "\n"
            + this.holder.parent.activity.getString(R.string.update_info) + "：" + localResponseResult.updateInfo;
        this.holder.parent.activity.contentLayout.post(new UpdateAvailableRunnable(this, message, localResponseResult.downloadUrl));
      }
      else
      {
        this.holder.parent.activity.contentLayout.post(new UpdateResponseRunnable(this, localResponseResult));
      }
    }
    catch (Exception localException)
    {
      // Any exception, from the network or from parsing, is reported on the UI thread instead of
      // escaping this thread.
      this.holder.parent.activity.contentLayout.post(new UpdateExceptionRunnable(this, localException));
    }
  }
}
