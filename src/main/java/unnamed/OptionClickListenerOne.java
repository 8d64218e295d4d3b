/*
 * Opens the account dialog from the options list, building a new ManageAccountPanel for the
 * adapter on every click.
 */
package unnamed;


import android.view.View;

final class OptionClickListenerOne implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionClickListenerOne(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        new ManageAccountPanel(adapter).show();
    }
}
