/*
 * Applies loaded page data on the UI thread: it fills the menu and the title from the page data,
 * then clears the loading flag and closes the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class PersonDetailUpdater
  implements Runnable
{
  private PersonDetailLoader loader;

  PersonDetailUpdater(PersonDetailLoader paramPersonDetailLoader)
  {
    this.loader = paramPersonDetailLoader;
  }

  public final void run()
  {
    // In inner mode the page sits inside ContentActivityGroup, so its shared static menu bar and
    // title are filled instead of the activity's own.
    boolean inGroup = PersonDetailPageActivity.isInnerMode(this.loader.activity);
    if (!inGroup)
    {
      this.loader.activity.menuBar.setlistAdapter(this.loader.activity, PersonDetailPageActivity.getPageData(this.loader.activity).menuItems);
      this.loader.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(this.loader.activity).title));
    }
    else
    {
      ContentActivityGroup.menuBar.setlistAdapter(this.loader.activity, PersonDetailPageActivity.getPageData(this.loader.activity).menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(this.loader.activity).title));
    }
    // The flag is cleared only after the views are filled, so the loader's check keeps a new load
    // out until this point.
    PersonDetailPageActivity.setLoading(this.loader.activity, false);
    PersonDetailPageActivity.getProgressDialog(this.loader.activity).dismiss();
  }
}
