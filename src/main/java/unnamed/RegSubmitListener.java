/*
 * Click handler for the registration submit button: it reads and trims the four fields and, when
 * user name and password are both non-empty, starts RegisterRunnable on a new thread with all four
 * values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1798030.RegActivity;

final class RegSubmitListener
  implements View.OnClickListener
{
  final RegLayout layout;
  private EditText userNameEdit;
  private EditText passwordEdit;
  private EditText phoneEdit;
  private EditText emailEdit;

  RegSubmitListener(RegLayout paramRegLayout, RegActivity paramRegActivity, EditText userNameEdit, EditText passwordEdit, EditText phoneEdit, EditText emailEdit)
  {
    this.layout = paramRegLayout;
    this.userNameEdit = userNameEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
  }

  public final void onClick(View paramView)
  {
    // Trimming makes a value of only spaces count as empty, so a name of "  " leads to no request.
    String userName = this.userNameEdit.getText().toString().trim();
    String password = this.passwordEdit.getText().toString().trim();
    String phone = this.phoneEdit.getText().toString().trim();
    String email = this.emailEdit.getText().toString().trim();
    // only the first two fields are required
    if ((userName != null) && (password != null) && (!userName.equals("")) && (!password.equals("")))
    {
      // The request runs on its own thread so the click returns at once; nothing here shows a
      // message when a required field is empty.
      new Thread(new RegisterRunnable(this, userName, password, phone, email)).start();
    }
  }
}
