/*
 * A player screen's retry: each run calls preparePlayer on the host with the Bundle given at
 * construction.
 */
package tasks;

import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** A player screen's retry (kinds 11, 12; MicRetryTask 12, MuvRetryTask 18): prepares the player again from the saved state. */
public class ActivityBundleTask implements Runnable {
    public final PlayerExoActivity host;
    public final Bundle state;

    public ActivityBundleTask(PlayerExoActivity host, int kind, Bundle state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public void run() {
        host.preparePlayer(state);
    }
}
