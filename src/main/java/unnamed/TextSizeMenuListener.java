/*
 * Menu handler that opens the single-choice text size dialog, preselecting the size saved in the
 * htmlshow preferences. The choice is handled by TextSizeChoiceListener, which reaches the
 * activity through this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client1798030.ContentShowActivity;
import cn.ralrotra.client1798030.R;

public final class TextSizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	final ContentShowActivity activity;

	public TextSizeMenuListener(ContentShowActivity activity)
	{
		this.activity=activity;
	}
	public final boolean onMenuItemClick(MenuItem menuItem) {
		SharedPreferences myprefs = activity.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE);
		// A missing preference defaults to small. Any stored value other than small or medium
		// preselects large, matching how the choice listener maps indexes.
		int mode = myprefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int sel = 0;
		if (mode == android.R.style.TextAppearance_Small) {
			sel = 0;
		} else if (mode == android.R.style.TextAppearance_Medium) {
			sel = 1;
		} else {
			sel = 2;
		}
		// The dialog is kept on the activity as textSizeDialog.
		activity.textSizeDialog = new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon64)
				.setTitle(R.string.menu_text_size)
				.setSingleChoiceItems(
						new CharSequence[] { activity.getString(R.string.txtsizesmall),
								activity.getString(R.string.txtsizemedium),
								activity.getString(R.string.txtsizelarge) }, sel,
						new TextSizeChoiceListener(this)).show();
		// Returning false marks the click as not consumed, so the menu item's normal handling
		// still runs.
		return false;
	}
}
