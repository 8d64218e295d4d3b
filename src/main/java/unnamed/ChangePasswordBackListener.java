/*
 * Closes the change-password screen when the title-bar back button is clicked, by finishing the
 * activity held by the page passed in at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ChangePasswordActivity;

// 点击标题栏图标 返回
final class ChangePasswordBackListener
  implements View.OnClickListener
{
  private ChangePasswordPage changePasswordView;

  ChangePasswordBackListener(ChangePasswordPage changePasswordPage, ChangePasswordActivity paramChangePasswordActivity)
  {
	  changePasswordView = changePasswordPage;
  }

  public final void onClick(View paramView)
  {
	  changePasswordView.activity.finish();
  }
}
