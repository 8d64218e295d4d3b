/*
 * Login screen: onCreate shows a LoginLayout built with this activity passed as both arguments.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

import unnamed.LoginLayout;

public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginLayout(this, this));
    }
}
