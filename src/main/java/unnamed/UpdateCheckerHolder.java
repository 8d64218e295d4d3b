/*
 * Ties an update check to the option list adapter whose activity shows the outcome. It starts
 * every check on its own new thread.
 */
package unnamed;

final class UpdateCheckerHolder {
    final OptionListAdapter parent;

    UpdateCheckerHolder(OptionListAdapter parent) {
        this.parent = parent;
    }

    void check() {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
