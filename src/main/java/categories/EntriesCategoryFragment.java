/*
 * An EntryListFragment that reads category.json and reports kind 3 to its base class.
 */
package categories;

import feeds.EntryListFragment;

/** The entries of a category; an entry clicked while an interstitial shows opens when it closes. */
public class EntriesCategoryFragment extends EntryListFragment {
    @Override
    protected int kind() {
        return 3;
    }

    @Override
    protected String path() {
        return "category.json";
    }
}
