/*
 * Hosts the password-change screen, whose whole content view is a ChangePasswordPage built with
 * this activity.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

import unnamed.ChangePasswordPage;

public class ChangePasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangePasswordPage(this, this));
    }
}
