/*
 * Posted by ShareRequestRunnable when the parsed result reports failure; it shows that result's
 * message on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client1798030.ShareActivity;

final class ShareSuccessRunnable implements Runnable{
	private ShareRequestRunnable owner;
	ShareSuccessRunnable(ShareRequestRunnable share) {
		owner = share;
	}
	public void run() {
		ShareActivity.showMessage(owner.adapter.activity, owner.adapter.activity, ShareActivity.getShowListResult(owner.adapter.activity).listResult.message);
	}
}
