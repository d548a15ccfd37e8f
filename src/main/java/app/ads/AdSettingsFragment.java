/*
 * Builds the ad settings screen on the list layout: a swipe-refresh root, a RecyclerEmptyErrorView
 * for state, an error view and a visible apply button. load() starts the spinner, fetches
 * ad_settings.json from the shared repository and passes each result to the state view.
 * showOffline puts the state view in retry mode and sets the no-network message. The apply
 * listener and the connectivity observer are both built with this fragment, and the observer lives
 * from view creation until onDestroyView.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.view.RecyclerEmptyErrorView;

import app.callbacks2.SwitchingCallback;
import app.ui.support.AdActionClickListener;
import di.AppContainer;

/** Ad settings, reloaded when back online or applied. */
public class AdSettingsFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerEmptyErrorView emptyView;
    public View errorView;
    private AppContainer container;
    private final SwitchingCallback observer = new SwitchingCallback(this, 24);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        // The root itself is cast, so screen_list must have a SwipeRefreshLayout as its root or
        // this throws ClassCastException.
        refreshLayout = (SwipeRefreshLayout) view;
        emptyView = view.findViewById(R.id.screen_state);
        errorView = view.findViewById(R.id.screen_error);
        View apply = view.findViewById(R.id.screen_apply);
        apply.setVisibility(View.VISIBLE);
        apply.setOnClickListener(new AdActionClickListener(this, 5));
        container = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        container.connectivity.observe(observer);
        return view;
    }

    public void load() {
        refreshLayout.setRefreshing(true);
        container.repository.load(requireContext(), "ad_settings.json").observe(resource -> {
            // The spinner stops on every result, null or not; the error is hidden only for a
            // non-null result, and the state view receives the result either way, null included.
            refreshLayout.setRefreshing(false);
            if (resource != null) {
                emptyView.hideError();
            }
            emptyView.onChanged(resource);
        });
    }

    public void showOffline() {
        emptyView.isErrorShown = true;
        emptyView.showRetry();
        ((TextView) errorView.findViewById(R.id.error_msg)).setText(R.string.error_msg_not_network_connection);
    }

    public void applySettings() {
        load();
    }

    @Override
    public void onDestroyView() {
        container.connectivity.removeObserver(observer);
        super.onDestroyView();
    }
}
