// Stand-in for androidx's FragmentManager: wraps the framework's android.app.FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class g0_2 {
    public final FragmentManager fm;

    public g0_2(FragmentManager fm) {
        this.fm = fm;
    }
}
