/*
 * Dispatches on kind to one of three actions, casting target to the class that kind expects.
 */
package tasks;

import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import app.ads.AdSettingsFragment;
import app.home.ExpandableFragment;

/** Delayed tasks: 19 banner, 21 home reload, others settings offline. */
public final class DelayedUiTask implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedUiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((ModuleWebViewActivity) target).showNormalBanner();
                return;
            case 21:
                ExpandableFragment fragment = (ExpandableFragment) target;
                // Skipped when the fragment is no longer attached, since the delayed task can run
                // after it is gone.
                if (fragment.isAdded()) {
                    fragment.load();
                }
                return;
            // Any unlisted kind casts target to AdSettingsFragment, so pairing such a kind with
            // another target throws ClassCastException.
            default:
                ((AdSettingsFragment) target).showOffline();
        }
    }
}
