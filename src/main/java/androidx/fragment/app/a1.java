package androidx.fragment.app;

import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

/** kind 18: MuvPlayerExoActivity's retry. */
public final class a1 extends tasks.ActivityBundleTask {
    public a1(PlayerExoActivity host, int kind, Bundle state) {
        super(host, kind, state);
    }
}
