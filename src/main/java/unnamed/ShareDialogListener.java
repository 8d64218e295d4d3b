/*
 * Dialog button listener whose constructor and onClick are both empty; a click triggers no action
 * of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.ShareActivity;

public final class ShareDialogListener implements android.content.DialogInterface.OnClickListener
{
 
    public ShareDialogListener(ShareActivity shareactivity)
    {
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }

}
