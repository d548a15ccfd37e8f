// Stand-in for androidx's FragmentPagerAdapter: one fragment and title per page, added through the given manager.
package androidx.fragment.app;

import android.app.Fragment;

public abstract class l0_2 {
    public final g0_2 fm;

    public l0_2(g0_2 fm) {
        this.fm = fm;
    }

    public abstract int b();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);
}
