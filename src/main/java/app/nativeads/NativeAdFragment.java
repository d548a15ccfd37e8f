/*
 * Shows a list screen whose state view follows a NativeAdRelay and which observes the app
 * container's connectivity through a SwitchingCallback while its view exists. load feeds the
 * repository's result for native_ads.json into the relay, and showOffline and showOnline show or
 * hide the error view.
 */
package app.nativeads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;
import app.nativeadrelays.NativeAdRelay;
import di.AppContainer;

/** Native ad items, loaded when online while none are shown. */
public class NativeAdFragment extends Fragment {
    public NativeAdRelay relay;
    private View errorView;
    private AppContainer container;
    /**
     * Kept in a final field so that onDestroyView removes the same instance that onCreateView
     * registered.
     */
    private final SwitchingCallback observer = new SwitchingCallback(this, 26);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        // A new relay is made each time the view is created, so a recreated view starts with no ad
        // items.
        relay = new NativeAdRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        errorView = view.findViewById(R.id.screen_error);
        container = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        container.connectivity.observe(observer);
        return view;
    }

    public void load() {
        container.repository.load(requireContext(), "native_ads.json").observe(relay.liveData::setValue);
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
