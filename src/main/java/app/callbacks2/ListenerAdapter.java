package app.callbacks2;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.feed.ListFragment;
import app.prefs.PreferenceStore;
import events.Channel;
import state.StateEntry;
import tasks.RefreshTask;
import util.Observable;

/**
 * Keeps an index next to its target. invoke passes the index to the subscriber, and onChanged uses it as
 * the feed key for the refreshed flag.
 */
public final class ListenerAdapter implements Observable.Listener, Observer {
    public final Object target;
    public final int index;

    public ListenerAdapter(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void invoke(Object value) {
        RequestHolder requestHolder = (RequestHolder) this.target;
        Channel.Subscriber subscriber = (Channel.Subscriber) value;
        subscriber.notifyChanged(this.index);
    }

    @Override
    public void onChanged(Object value) {
        ListFragment listFragment = (ListFragment) this.target;
        List<StateEntry> list = (List) value;
        // Only the first StateEntry is checked; a null or empty list does nothing.
        if (list != null && !list.isEmpty()) {
            if (!list.get(0).connectivity.isOnline()) {
                SwipeRefreshLayout swipeRefreshLayout = listFragment.refreshLayout;
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    // While offline, the action is posted after 150 ms, but only when the layout
                    // exists and is not refreshing.
                    swipeRefreshLayout.postOnAnimationDelayed(new RefreshTask(listFragment, 20), 150);
                    return;
                }
                return;
            }
            // The feed is marked refreshed before refresh() runs.
            PreferenceStore.setFeedRefreshed(listFragment.requireContext(), this.index, true);
            listFragment.refresh();
        }
    }
}
