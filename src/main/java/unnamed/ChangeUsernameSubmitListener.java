/*
 * Click listener for the username form's submit button. It keeps the view plus the password and
 * new-name fields, and each click starts ChangeUsernameRequestTask on a new thread, which reads
 * those fields through this object.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1798030.ChangeUsernameActivity;

final class ChangeUsernameSubmitListener implements View.OnClickListener
{
   final ChangeUsernameView outer;
   final EditText passwordField;
   final EditText newNameField;

   ChangeUsernameSubmitListener(ChangeUsernameView outer,
                            ChangeUsernameActivity activity,
                            EditText passwordField,
                            EditText newNameField)
   {
       this.outer = outer;
       this.passwordField  = passwordField;
       this.newNameField = newNameField;
   }

   public final void onClick(View v)
   {
       // Each click starts an independent request thread, so the UI thread never waits on the
       // network.
       Thread workerThread = new Thread(new ChangeUsernameRequestTask(this));
       workerThread.start();
   }
}
