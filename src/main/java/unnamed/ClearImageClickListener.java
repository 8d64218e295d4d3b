/*
 * Click handler that discards the activity's chosen image: it removes the image, clears the image
 * field, empties the title bar icon and hides the action button.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;

public final class ClearImageClickListener implements View.OnClickListener
{

    public ClearImageClickListener(ActionActivity actionactivity)
    {
    	activity = actionactivity;
    }

    private ActionActivity activity;
    public void onClick(View view)
    {
        ActionActivity.removeImage(activity);
        activity.image = null;
        TitleBarLayout.getIconView(activity.titleBarLayout).setImageBitmap(null);
        TitleBarLayout.getActionButton(activity.titleBarLayout).setVisibility(View.GONE);
    }
}
