/*
 * Shows a ContentAdHostFragment's ad views again when run; any other target throws
 * ClassCastException.
 */
package tasks;

import details.ContentAdHostFragment;

public final class ContentAdShowTask implements Runnable {
    public final Object target;

    public ContentAdShowTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // 26: the temporary ad hide is over.
        ((ContentAdHostFragment) target).showAdViews();
    }
}
