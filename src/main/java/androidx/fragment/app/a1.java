package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** kind 18: MuvPlayerExoActivity; prepares the player again from the saved state. */
public final class a1 implements Runnable {
    public final Activity host;
    public final int kind;
    public final Bundle state;

    public a1(Activity host, int kind, Bundle state) {
        this.host = host;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {
        ((PlayerExoActivity) host).preparePlayer(state);
    }
}
