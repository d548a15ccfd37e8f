package videos;

import feeds.EntryListFragment;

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
}
