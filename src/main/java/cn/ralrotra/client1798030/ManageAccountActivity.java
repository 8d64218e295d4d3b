/*
 * Account screen: onCreate shows a ManageAccountLayout built with this activity as both arguments;
 * the public listView is never assigned here, so other code must set it.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountLayout(this, this));
    }
}
