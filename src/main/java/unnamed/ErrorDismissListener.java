/*
 * Any button index closes the dialog; the task given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** The failure dialog's button: closes the dialog, so the user can shake again. */
public final class ErrorDismissListener implements DialogInterface.OnClickListener {
	public ErrorDismissListener(ErrorDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
