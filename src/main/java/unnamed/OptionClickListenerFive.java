/*
 * Shows the about dialog from the options list. It has the app name on the first line, then the
 * current-version label, a full-width colon and the version name from resources. Its OK button
 * just closes it.
 */
package unnamed;

import android.app.AlertDialog;
import cn.ralrotra.client1798030.R;
import android.view.View;

final class OptionClickListenerFive implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionClickListenerFive(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity)
                .setTitle(R.string.option_about)
                .setMessage(adapter.activity.getString(R.string.app_name) + "\n"
                        + adapter.activity.getString(R.string.current_version) + "：" + adapter.activity.getString(R.string.version_name))
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
