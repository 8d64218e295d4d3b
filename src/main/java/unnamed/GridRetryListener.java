/*
 * Serves as the retry button of the load-failure dialog: it shows the grid activity's progress
 * dialog again and starts a fresh load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.CListGridActivity;

final class GridRetryListener implements DialogInterface.OnClickListener {
    private GridLoadFailureTask errorTask;

    GridRetryListener(GridLoadFailureTask task) {
    	errorTask = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	errorTask.loadTask.activity.progressDialog.show();
    	new Thread(CListGridActivity.getLoadTask(errorTask.loadTask.activity)).start();
    }
}
