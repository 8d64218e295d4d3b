/*
 * Applies the size picked in the text size dialog: it maps the choice to a platform text
 * appearance style and saves it under txtSize in the htmlshow preferences. It then reloads the
 * stored HTML into the WebView and asks the activity to reload.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ralrotra.client1798030.ContentShowActivity;

final class TextSizeChoiceListener implements
		android.content.DialogInterface.OnClickListener
{
	private TextSizeMenuListener owner;
	TextSizeChoiceListener(TextSizeMenuListener owner) 
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {

		int mode;
		// Index 0 is small and 1 is medium; any other index is treated as large.
		switch (which) {
		case 0:
			mode = android.R.style.TextAppearance_Small;
			break;
		case 1:
			mode = android.R.style.TextAppearance_Medium;
			break;
		default:
			mode = android.R.style.TextAppearance_Large;
			break;
		}
		SharedPreferences shareprefs = owner.activity.getSharedPreferences("htmlshow",
				android.content.Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = shareprefs.edit();
		editor.putInt("txtSize", mode);
		// commit writes synchronously, so the reload below already sees the new size.
		editor.commit();
		owner.activity.webView.getSettings().setBlockNetworkImage(true);

		owner.activity.webView.loadDataWithBaseURL("",
				ContentShowActivity.getHtml(owner.activity), "text/html", "utf-8", "");
	
        owner.activity.reload();
	}
}
