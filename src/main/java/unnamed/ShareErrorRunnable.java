/*
 * Posted to the share screen's handler when a share request throws; it shows the exception's
 * message through ShareActivity.showMessage on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client1798030.ShareActivity;

final class ShareErrorRunnable implements Runnable{
	private Exception error;
	private ShareRequestRunnable owner;
	ShareErrorRunnable(ShareRequestRunnable s, Exception error) {
		this.owner = s;
		this.error = error;
	}

	public void run() {
		ShareActivity.showMessage(owner.adapter.activity, owner.adapter.activity, error.getMessage());
	}
}
