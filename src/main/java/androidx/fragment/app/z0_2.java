package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** kind 12: MicPlayerExoActivity; prepares the player again from the saved state. */
public final class z0_2 implements Runnable {
    public final Activity host;
    public final int kind;
    public final Bundle state;

    public z0_2(Activity host, int kind, Bundle state) {
        this.host = host;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {
        ((PlayerExoActivity) host).preparePlayer(state);
    }
}
