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
  private EditText optionalFirstEdit;
  private EditText optionalSecondEdit;

  RegSubmitListener(RegLayout paramRegLayout, RegActivity paramRegActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, EditText paramEditText4)
  {
    this.layout = paramRegLayout;
    this.userNameEdit = paramEditText1;
    this.passwordEdit = paramEditText2;
    this.optionalFirstEdit = paramEditText3;
    this.optionalSecondEdit = paramEditText4;
  }

  /**
   * Trimmed values are read from all four fields, so leading and trailing spaces never reach the
   * request.
   */
  public final void onClick(View paramView)
  {
    String str1 = this.userNameEdit.getText().toString().trim();
    String str2 = this.passwordEdit.getText().toString().trim();
    String str3 = this.optionalFirstEdit.getText().toString().trim();
    String str4 = this.optionalSecondEdit.getText().toString().trim();
    // only the first two fields are required
    if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
    {
      // Each valid tap starts its own thread. With an empty name or password, nothing is sent and
      // no message is shown.
      new Thread(new RegisterRunnable(this, str1, str2, str3, str4)).start();
    }
  }
}
