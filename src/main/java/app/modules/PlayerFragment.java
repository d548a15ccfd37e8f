/*
 * Player screen on the list layout. refresh loads player.json from the shared repository into the
 * state view, once as the view is created and again on demand. The retry button is made visible,
 * and its listener and the connectivity observer are both built with this fragment. The observer
 * is removed in onDestroyView.
 */
package app.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.view.RecyclerEmptyErrorView;

import app.callbacks2.SwitchingCallback;
import app.ui.support.ItemClickListener;
import di.AppContainer;

public class PlayerFragment extends Fragment {
    public View errorView;
    private AppContainer container;
    /**
     * Kept as a field so the same instance is removed later.
     */
    private final SwitchingCallback observer = new SwitchingCallback(this, 17);
    private RecyclerEmptyErrorView state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        state = view.findViewById(R.id.screen_state);
        errorView = view.findViewById(R.id.screen_error);
        View retry = view.findViewById(R.id.screen_retry);
        retry.setVisibility(View.VISIBLE);
        retry.setOnClickListener(new ItemClickListener(this, 5));
        container = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        container.connectivity.observe(observer);
        // Called last, after container is set, because refresh reads it.
        refresh();
        return view;
    }

    public void refresh() {
        container.repository.load(requireContext(), "player.json").observe(state);
    }

    @Override
    public void onDestroyView() {
        container.connectivity.removeObserver(observer);
        super.onDestroyView();
    }
}
