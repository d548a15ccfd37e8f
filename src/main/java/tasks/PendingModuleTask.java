/*
 * Runnable that casts its target according to kind and calls openPendingModule on it.
 */
package tasks;

import modules.MubModuleFragment;
import videos.MuvModuleFragment;

/** Opens the module that waited for an interstitial: kind 23 on a mub screen, 24 on a muv one. */
public final class PendingModuleTask implements Runnable {
    public final Object target;
    public final int kind;

    public PendingModuleTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The target must match the kind: any kind other than 23 takes the MuvModuleFragment cast,
        // so a target of another type fails with a ClassCastException when run.
        if (kind == 23) {
            ((MubModuleFragment) target).openPendingModule();
        } else {
            ((MuvModuleFragment) target).openPendingModule();
        }
    }
}
