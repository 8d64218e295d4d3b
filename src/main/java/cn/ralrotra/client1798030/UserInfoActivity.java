/*
 * User information screen: onCreate shows a UserInfoView built with this activity passed as both
 * arguments.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UserInfoView(this, this));
    }
}
