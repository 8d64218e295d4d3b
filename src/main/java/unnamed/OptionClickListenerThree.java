/*
 * Starts an update check from the options list, building a new UpdateCheckerHolder for the adapter
 * on every click.
 */
package unnamed;


import android.view.View;

final class OptionClickListenerThree implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionClickListenerThree(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        new UpdateCheckerHolder(adapter).check();
    }
}
