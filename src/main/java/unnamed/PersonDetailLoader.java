/*
 * Loads a person detail page off the UI thread: it renders the page for the activity's ActionItem,
 * stores it on the activity and posts the UI work to the activity's handler. On success it builds
 * the list from the page's items and posts PersonDetailUpdater; on a failed result it posts the
 * result runnable and the title change; on an exception it clears the loading flag, closes the
 * progress dialog and posts PersonDetailErrorTask.
 */
package unnamed;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

public final class PersonDetailLoader
  implements Runnable
{
  final PersonDetailPageActivity activity;

  public PersonDetailLoader(PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.activity = paramPersonDetailPageActivity;
  }

  public final void run()
  {
    // The loading flag turns a second run into a no-op while one is in progress;
    // PersonDetailUpdater and the exception branch clear it.
    boolean loading = PersonDetailPageActivity.isLoading(this.activity);
    if (loading)
      return;
    PersonDetailPageActivity.setLoading(this.activity, true);
    Logger.log("AppDebug", "StartLoadingHtml");
    try
    {
      // renderHtml gets the item's zid, actionId and extraParams plus fixed arguments; its return
      // is the page data every later step reads.
      PersonDetailPageActivity.setPageData(this.activity,
          ClientUtil.renderHtml(this.activity, PersonDetailPageActivity.getActionItem(this.activity).zid, PersonDetailPageActivity.getActionItem(this.activity).actionId, "",
          PersonDetailPageActivity.getActionItem(this.activity).extraParams, 1, 0, "", "", 200, PersonDetailPageActivity.getActionItem(this.activity),
          true));
      Logger.log("AppDebug", "EndLoadingHtml");
      if (!PersonDetailPageActivity.getPageData(this.activity).result.success)
      {
        // The result is held in a local so both posted runnables use the same object.
        ActionResult localActionResult = PersonDetailPageActivity.getPageData(this.activity).result;
        PersonDetailPageActivity.getHandler(this.activity).post(new PersonDetailResultRunnable(this, localActionResult));
        // The title is set on the UI thread: a window's views throw when touched from this one.
        PersonDetailPageActivity.getHandler(this.activity).post(new Runnable()
        {
          public void run()
          {
            PersonDetailLoader.this.activity.setTitle(localActionResult.message);
          }
        });
      }
      else
      {
        // The list is set up on this thread before the UI update is posted.
        PersonDetailPageActivity.initList(this.activity, this.activity, PersonDetailPageActivity.getPageData(this.activity).detail.items);
        PersonDetailPageActivity.getHandler(this.activity).post(new PersonDetailUpdater(this));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The flag is cleared first so a later run, such as a retry, is not skipped by the check at
      // the top.
      PersonDetailPageActivity.setLoading(this.activity, false);
      PersonDetailPageActivity.getProgressDialog(this.activity).dismiss();
      PersonDetailPageActivity.getHandler(this.activity).post(new PersonDetailErrorTask(this, localException));
    }
  }
}
