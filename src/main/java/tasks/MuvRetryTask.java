/*
 * Subclass of ActivityBundleTask that only passes its PlayerExoActivity host, kind and saved
 * Bundle to the base constructor.
 */
package tasks;

import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** kind 18: MuvPlayerExoActivity's retry. */
public final class MuvRetryTask extends ActivityBundleTask {
    public MuvRetryTask(PlayerExoActivity host, int kind, Bundle state) {
        super(host, kind, state);
    }
}
