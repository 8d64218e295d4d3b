/*
 * Options menu screen. onCreate builds an OptionListLayout and sets the title. loadOptions fills
 * listView with one OptionItem per LABELS entry, so listView must be assigned before loadOptions
 * runs.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

public class OptionListActivity extends BaseActivity {
    /**
     * This order sets both the row order and the ids: account is 1 and exit is 6, and inserting a
     * label shifts every later id.
     */
    private static final int[] LABELS = {R.string.option_account, R.string.option_settings, R.string.option_update,
            R.string.option_files, R.string.option_about, R.string.option_exit};

    public ListView listView;
    public View contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = new OptionListLayout(this, this);
        titleText.setText(R.string.option_title);
        setContentView(contentLayout);
    }

    /** Rows in id order 1..6, so each row's icon_menu(position) matches its action. */
    public static void loadOptions(OptionListActivity activity) {
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        for (int i = 0; i < LABELS.length; i++)
            items.add(new OptionItem(activity, activity.getString(LABELS[i]), i + 1));
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }
}
