/*
 * A base fragment that inflates the ad_host layout, starts a NativeAdController in its container
 * and wires the subclass's close listener. With a contentPath, it loads that content from the app
 * repository and observes it with a SwitchingCallback of contentKind. A separate observer on
 * relayData rebuilds the list from each Resource relayed. onDestroyView undoes what onCreateView
 * registered, keyed on the same fields.
 */
package screenads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks.PrefChangeListener;
import app.callbacks2.SwitchingCallback;
import app.prefs.PreferenceStore;
import resources.Resource;

/**
 * A screen holding one native ad and its close view. prefKind (-1: none) picks the host's
 * PrefChangeListener; a host with a contentPath observes that content with contentKind and lists
 * what reaches its relay.
 */
public abstract class AdHostBase extends Fragment {
    public NativeAdController adController;
    public View adContainer;
    public View closeView;
    private final int prefKind;
    private final String contentPath;
    private final int contentKind;
    private PrefChangeListener prefListener;
    /**
     * Set only when contentPath is non-null; onDestroyView takes it as the sign that both
     * observers were registered.
     */
    private MutableLiveData content;
    private SwitchingCallback contentObserver;
    private Observer listObserver;

    protected AdHostBase(int prefKind, String contentPath, int contentKind) {
        this.prefKind = prefKind;
        this.contentPath = contentPath;
        this.contentKind = contentKind;
    }

    protected abstract View.OnClickListener closeListener();

    protected MutableLiveData relayData() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ad_host, parent, false);
        ViewGroup container = view.findViewById(R.id.ad_container);
        adContainer = container;
        closeView = view.findViewById(R.id.ad_close);
        // closeListener is called on every view creation, so each view gets a fresh listener.
        closeView.setOnClickListener(closeListener());
        adController = new NativeAdController(requireActivity(), container);
        // load releases any earlier ad itself before creating a new one.
        adController.load();
        // A negative prefKind, such as -1, registers no preference listener.
        if (prefKind >= 0) {
            prefListener = new PrefChangeListener(this, prefKind);
            PreferenceStore.registerPreferenceListener(requireContext(), prefListener);
        }
        if (contentPath != null) {
            ListView list = view.findViewById(R.id.ad_list);
            // Each relayed value must be a Resource. Its items show through toString, which
            // returns the title.
            listObserver = value -> list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, ((Resource) value).items));
            // A subclass that passes a contentPath must override relayData, because the default
            // returns null and this call would then throw.
            relayData().observe(listObserver);
            contentObserver = new SwitchingCallback(this, contentKind);
            // Kept in a field so onDestroyView removes contentObserver from the same live data.
            content = ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), contentPath);
            content.observe(contentObserver);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (prefListener != null) {
            PreferenceStore.unregisterPreferenceListener(requireContext(), prefListener);
        }
        if (content != null) {
            content.removeObserver(contentObserver);
            // relayData must still return the live data observed in onCreateView, or listObserver
            // stays registered.
            relayData().removeObserver(listObserver);
        }
        if (adController != null) {
            // Destroys the ad and empties its container before the view goes.
            adController.release();
        }
        super.onDestroyView();
    }

    /**
     * These assume onCreateView has run, because adContainer and closeView are set only there;
     * both views always change together.
     */
    public void hideAdViews() {
        adContainer.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
    }

    public void showAdViews() {
        adContainer.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.VISIBLE);
    }

    public void refreshNativeAd() {
        // Null before the first view creation, so a refresh at that point does nothing.
        if (adController != null) {
            adController.load();
        }
    }
}
