/*
 * Search screen on the list layout. The search box is made visible, and a submit goes to
 * onQueryTextSubmit, which saves the text in query and loads search.json with it as the q
 * parameter into the state view. Text changes return false, which leaves them to the SearchView's
 * default handling. The retry listener and the connectivity observer are built with this fragment,
 * and the observer lives from view creation until onDestroyView.
 */
package app.modules;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.view.RecyclerEmptyErrorView;

import app.callbacks2.SwitchingCallback;
import app.ui.support.ItemClickListener;
import di.AppContainer;

/** Searches the module API; the retry button submits the query again. */
public class SearchFragment extends Fragment implements SearchView.OnQueryTextListener {
    public View errorView;
    /**
     * Null until the first submit; public so code outside this class can read the last submitted
     * text.
     */
    public String query;
    public SearchView searchView;
    private AppContainer container;
    private final SwitchingCallback observer = new SwitchingCallback(this, 20);
    private RecyclerEmptyErrorView state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        state = view.findViewById(R.id.screen_state);
        searchView = view.findViewById(R.id.screen_search);
        searchView.setVisibility(View.VISIBLE);
        searchView.setOnQueryTextListener(this);
        errorView = view.findViewById(R.id.screen_error);
        View retry = view.findViewById(R.id.screen_retry);
        retry.setVisibility(View.VISIBLE);
        retry.setOnClickListener(new ItemClickListener(this, 6));
        container = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        container.connectivity.observe(observer);
        return view;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        query = text;
        // Uri.encode escapes the text, so a query like a&b becomes a%26b and cannot add parameters
        // of its own.
        container.repository.load(requireContext(), "search.json?q=" + Uri.encode(text)).observe(state);
        // Returning true marks the submit as handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        return false;
    }

    @Override
    public void onDestroyView() {
        container.connectivity.removeObserver(observer);
        super.onDestroyView();
    }
}
