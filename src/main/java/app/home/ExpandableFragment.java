/*
 * Builds the home screen on the list layout. load() sends home.json from the shared repository
 * straight to the state view, once at view creation and again on each later call. showOffline and
 * showOnline toggle the error view. A SwitchingCallback built with this fragment observes
 * connectivity from creation until onDestroyView.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.view.RecyclerEmptyErrorView;

import app.callbacks2.SwitchingCallback;
import di.AppContainer;

/** Home items; reloaded when back online after a failed load. */
public class ExpandableFragment extends Fragment {
    private View errorView;
    private AppContainer container;
    /**
     * A field so that the instance registered is the same one removed in onDestroyView.
     */
    private final SwitchingCallback observer = new SwitchingCallback(this, 14);
    private RecyclerEmptyErrorView state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        state = view.findViewById(R.id.screen_state);
        errorView = view.findViewById(R.id.screen_error);
        container = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        container.connectivity.observe(observer);
        // Runs after container is set, since load reads it.
        load();
        return view;
    }

    public void load() {
        container.repository.load(requireContext(), "home.json").observe(state);
    }

    public void showOffline() {
        errorView.setVisibility(View.VISIBLE);
    }

    public void showOnline() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        container.connectivity.removeObserver(observer);
        super.onDestroyView();
    }
}
