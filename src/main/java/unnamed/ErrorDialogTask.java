/*
 * Runnable that shows the shake error alert, with an OK button handled by an ErrorDismissListener
 * that is given this task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1798030.CShakeActivity;
import cn.ralrotra.client1798030.R;

public final class ErrorDialogTask implements Runnable {
					private CShakeActivity activity;
				     public ErrorDialogTask(CShakeActivity activity)
				     {
				    	 this.activity=activity;
				     }
					public final void run() {
							// Failures while building or showing the dialog are printed and
							// swallowed, so the thread running this task carries on.
							try
							{
							new AlertDialog.Builder(activity)
							.setIcon(R.drawable.icon64)
							.setTitle(R.string.shake_error_title)
							.setMessage(R.string.shake_error_content)
							.setNegativeButton(	R.string.error_ok,new ErrorDismissListener(this))
							.show();
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}
