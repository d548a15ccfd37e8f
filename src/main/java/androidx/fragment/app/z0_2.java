package androidx.fragment.app;

import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** kind 12: MicPlayerExoActivity's retry. */
public final class z0_2 extends tasks.ActivityBundleTask {
    public z0_2(PlayerExoActivity host, int kind, Bundle state) {
        super(host, kind, state);
    }
}
