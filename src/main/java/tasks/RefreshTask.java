/*
 * Runnable that picks its action by kind: 20 casts the target to a ListFragment and shows its
 * error, while any other kind reloads an AdSettingsFragment.
 */
package tasks;

import app.ads.AdSettingsFragment;
import app.feed.ListFragment;

/** 20: a feed shows its error view; others: settings reload while the screen is there. */
public final class RefreshTask implements Runnable {
    private final Object target;
    private final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((ListFragment) target).showError();
        } else {
            AdSettingsFragment fragment = (AdSettingsFragment) target;
            // The isAdded check means a fragment removed before this task runs is not reloaded.
            if (fragment.isAdded()) {
                fragment.load();
            }
        }
    }
}
