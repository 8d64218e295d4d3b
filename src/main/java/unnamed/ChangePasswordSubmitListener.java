/*
 * Click listener for the password form's submit button. It holds the page and both password
 * EditTexts, and each click starts ChangePasswordRequestTask on a new thread; that task reads the
 * fields and the page back through this object.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1798030.ChangePasswordActivity;

 final class ChangePasswordSubmitListener implements View.OnClickListener
  {
    final ChangePasswordPage outer;
    final EditText oldPasswordField;
    final EditText newPasswordField;

     ChangePasswordSubmitListener(ChangePasswordPage outer,
                                 ChangePasswordActivity activity,
                                 EditText oldPasswordField,
                                 EditText newPasswordField)
     {
      this.outer = outer;
      this.oldPasswordField  = oldPasswordField;
      this.newPasswordField = newPasswordField;
     }

   public final void onClick(View v)
    {
      // A fresh thread per click keeps the network call off the UI thread, and each click sends
      // its own request.
      Thread workerThread = new Thread(new ChangePasswordRequestTask(this));
      workerThread.start();
    }
  }
