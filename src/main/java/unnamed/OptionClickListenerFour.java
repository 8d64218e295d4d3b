/*
 * Opens FileListActivity from the options list, starting it from the adapter's activity with an
 * explicit intent that carries no extras.
 */
package unnamed;

import android.content.Intent;
import cn.ralrotra.client1798030.FileListActivity;
import android.view.View;

final class OptionClickListenerFour implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionClickListenerFour(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, FileListActivity.class));
    }
}
