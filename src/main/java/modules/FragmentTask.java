/*
 * A Runnable that ignores kind and always casts target to FeedListFragment; any other target
 * throws ClassCastException when run.
 */
package modules;

import videos.FeedListFragment;

/** Kind 7: opens the feed entry that waited for an interstitial. */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FeedListFragment) target).openPendingExtras();
    }
}
