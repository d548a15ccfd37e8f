/*
 * Runs a reload on a NativeAdFragment, and skips the reload when the fragment is no longer added
 * to its activity.
 */
package app.ads;

import app.nativeads.NativeAdFragment;

/** Kind 5: a NativeAdFragment loads again. */
public final class DelayedAction implements Runnable {
    private final Object target;

    public DelayedAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // The target must be a NativeAdFragment; any other object throws ClassCastException when
        // run.
        NativeAdFragment fragment = (NativeAdFragment) target;
        if (fragment.isAdded()) {
            fragment.load();
        }
    }
}
