/*
 * Picks one of two actions by kind. Any kind other than 19 is treated as 21, so target must match
 * the class cast for its kind, or run throws ClassCastException.
 */
package tasks;

import categories.EntriesCategoryFragment;
import videos.NativeAdHostFragment;

/** Kind 19 opens a category's pending entry; kind 21 shows the native ad views again. */
public final class CategoryAdTask implements Runnable {
    public final Object target;
    public final int kind;

    public CategoryAdTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((EntriesCategoryFragment) target).openPendingExtras();
        } else {
            ((NativeAdHostFragment) target).showAdViews();
        }
    }
}
