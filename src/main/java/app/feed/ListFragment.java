/*
 * Builds the feed screen on the list layout. refresh hides the error view, starts the spinner and
 * loads feed.json from the shared repository; each result stops the spinner and goes to the state
 * view. showError reveals the error view. A ListenerAdapter built with this fragment and its index
 * watches connectivity from view creation until onDestroyView.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.view.RecyclerEmptyErrorView;

import app.callbacks2.ListenerAdapter;
import di.AppContainer;

/** A feed, refreshed when the connection is back. */
public class ListFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    /**
     * Read once, when the observer is built in onCreateView, so it must be set before the view is
     * created; later changes don't reach the observer.
     */
    public int index;
    private RecyclerEmptyErrorView state;
    private View errorView;
    private AppContainer container;
    private ListenerAdapter observer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        refreshLayout = (SwipeRefreshLayout) view;
        state = view.findViewById(R.id.screen_state);
        errorView = view.findViewById(R.id.screen_error);
        container = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        observer = new ListenerAdapter(this, index);
        container.connectivity.observe(observer);
        return view;
    }

    public void refresh() {
        errorView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(true);
        container.repository.load(requireContext(), "feed.json").observe(resource -> {
            refreshLayout.setRefreshing(false);
            state.onChanged(resource);
        });
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        container.connectivity.removeObserver(observer);
        super.onDestroyView();
    }
}
