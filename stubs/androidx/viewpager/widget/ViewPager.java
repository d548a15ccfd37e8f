// Stand-in for androidx's ViewPager: adds the adapter's page fragments (those not added yet) into itself and shows one at a time.
package androidx.viewpager.widget;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        show(0, true);
    }

    /**
     * Swaps pages by showing one fragment and hiding the rest; there is no swipe or scroll
     * animation as in androidx.
     */
    public void setCurrentItem(int item) {
        show(item, false);
    }

    private void show(int item, boolean add) {
        FragmentTransaction t = adapter.fm.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.getItem(i);
            if (add && !page.isAdded()) {
                t.add(getId(), page);
            }
            if (i == item) {
                t.show(page);
            } else {
                t.hide(page);
            }
        }
        t.commit();
    }
}
