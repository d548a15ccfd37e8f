// Stand-in for androidx's FragmentPagerAdapter: one fragment and title per page, added through the given manager.
package androidx.fragment.app;

import android.app.FragmentManager;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract int getCount();

    public abstract android.app.Fragment getItem(int position);

    /**
     * Abstract here, while androidx's PagerAdapter gives null by default.
     */
    public abstract CharSequence getPageTitle(int position);
}
