/*
 * Hosts the username-change screen, whose whole content view is a ChangeUsernameView built with
 * this activity.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangeUsernameView(this, this));
    }
}
