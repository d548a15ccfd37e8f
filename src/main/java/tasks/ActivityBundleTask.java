package tasks;

import android.app.Activity;
import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** kind 11: MavPlayerExoActivity, 12: MubPlayerExoActivity; prepares the player again from the saved state. */
public final class ActivityBundleTask implements Runnable {
    public final Activity host;
    public final int kind;
    public final Bundle state;

    public ActivityBundleTask(Activity host, int kind, Bundle state) {
        this.host = host;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {
        ((PlayerExoActivity) host).preparePlayer(state);
    }
}
