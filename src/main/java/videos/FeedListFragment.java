/*
 * EntryListFragment for kind 7 whose content comes from a FeedSyncWorker. The worker syncs the
 * single path feed.json through the app container's repository and executor.
 */
package videos;

import androidx.lifecycle.MutableLiveData;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.service.feed.FeedSyncWorker;

import java.util.Collections;

import di.AppContainer;
import feeds.EntryListFragment;
import feeds.FeedData;

/** The main feed MyMainActivity opens with; its toolbar takes the list back to the top. */
public class FeedListFragment extends EntryListFragment {
    @Override
    protected int kind() {
        return 7;
    }

    @Override
    protected String path() {
        return "feed.json";
    }

    /** The feed's items come through the feed sync: this shows what it loaded for the path. */
    @Override
    protected MutableLiveData content() {
        AppContainer app = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        String path = path();
        FeedData feeds = new FeedData(Collections.singletonList(path));
        MutableLiveData shown = new MutableLiveData();
        // When the sync signals completion, the LiveData loaded for this path is observed, and
        // each of its values is copied into shown.
        feeds.synced.observe(loaded -> feeds.loaded.get(path).observe(shown::setValue));
        // The sync starts only after the observer is attached, so its completion signal is seen.
        new FeedSyncWorker(requireContext(), app.executor).sync(app.repository, feeds);
        // The returned LiveData stays empty until the sync completes.
        return shown;
    }
}
