/*
 * Handles the exit option in the options list by calling exitAll on the shared MyApplication
 * instance.
 */
package unnamed;

import cn.ralrotra.client1798030.MyApplication;
import android.view.View;

final class OptionClickListenerSix implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionClickListenerSix(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        MyApplication.instance.exitAll();
    }
}
