/*
 * Shows an AdHostFragment's ad views again when run; any other target throws ClassCastException.
 */
package tasks;

import modules.AdHostFragment;

public final class AdHostShowTask implements Runnable {
    public final Object target;

    public AdHostShowTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // 18: the temporary ad hide is over.
        ((AdHostFragment) target).showAdViews();
    }
}
