/*
 * Running it changes nothing; it only carries the load task that fetched the page.
 */
package unnamed;

/** Posted when a grid page arrived; GridUpdateTask, posted right after, merges and shows it. */
final class GridLoadSuccessTask implements Runnable {
	final GridLoadTask loadTask;

	GridLoadSuccessTask(GridLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	public final void run() {
	}
}
