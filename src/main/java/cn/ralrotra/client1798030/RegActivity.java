/*
 * Registration screen: onCreate shows a RegLayout built with this activity passed as both
 * arguments.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

import unnamed.RegLayout;

public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegLayout(this, this));
    }
}
