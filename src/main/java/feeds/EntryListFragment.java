/*
 * Lists the titles of entries fetched through the app container's repository and opens a tapped
 * entry in the module web view. onCreateView wires the adapter, row clicks and a preference
 * listener, then load starts the fetch and the observer passes each result to show. onDestroyView
 * removes the listener and the observer. Subclasses reshape the screen by overriding kind, path,
 * label, intent, hold and content.
 */
package feeds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AdHelper;
import app.callbacks.PrefChangeListener;
import app.prefs.PreferenceStore;
import resources.Resource;

/** A list of entries loaded through the repository; a click opens the entry's page. */
public class EntryListFragment extends Fragment {
    public RecyclerView recyclerView;
    public Bundle pendingExtras;
    /**
     * Kept in the same order as the adapter's rows, so a clicked position indexes the entry to
     * open.
     */
    public final List<Resource.Item> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private PrefChangeListener listener;
    private MutableLiveData data;
    /**
     * A single observer instance, so removeObserver in load and onDestroyView matches the one that
     * was added.
     */
    private final Observer observer = value -> show((Resource) value);

    /**
     * 1 opens entries straight away; any other value preloads an interstitial and may hold a click
     * behind it.
     */
    protected int kind() {
        return 1;
    }

    protected String path() {
        return "entries.json";
    }

    protected String label(Resource.Item entry) {
        return entry.title;
    }

    protected Intent intent(Resource.Item entry) {
        return ModuleWebViewActivity.newIntent(requireContext(), entry.url, null);
    }

    /**
     * Only the extras are kept, because openPendingExtras always rebuilds the intent for
     * ModuleWebViewActivity.
     */
    protected void hold(Intent intent) {
        pendingExtras = intent.getExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_list, parent, false);
        recyclerView = view.findViewById(R.id.main_list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener((list, row, position, id) -> open(entries.get(position)));
        listener = new PrefChangeListener(this, kind());
        PreferenceStore.registerPreferenceListener(requireContext(), listener);
        if (kind() != 1) {
            AdHelper.loadInterstitial(requireContext(), AdHelper.interstitialUnitId());
        }
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        PreferenceStore.unregisterPreferenceListener(requireContext(), listener);
        data.removeObserver(observer);
        recyclerView = null;
        super.onDestroyView();
    }

    /**
     * Each call starts a new fetch. The old live data loses the observer first, so a late result
     * from it can't refill the list.
     */
    protected void load() {
        if (data != null) {
            data.removeObserver(observer);
        }
        data = content();
        data.observe(observer);
    }

    protected MutableLiveData content() {
        return ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), path());
    }

    /**
     * Null marks a failed load and leaves the previous rows shown; otherwise both lists are
     * cleared and refilled together.
     */
    private void show(Resource resource) {
        if (resource == null) {
            return;
        }
        entries.clear();
        adapter.clear();
        for (Resource.Item entry : resource.items) {
            entries.add(entry);
            adapter.add(label(entry));
        }
    }

    private void open(Resource.Item entry) {
        Intent intent = intent(entry);
        // Screens that wait for an ad keep the entry until the ad closes; others open it at once.
        if (kind() != 1 && AdHelper.showInterstitial(requireActivity(), AdHelper.interstitialUnitId())) {
            hold(intent);
            AdHelper.loadInterstitial(requireContext(), AdHelper.interstitialUnitId());
        } else {
            startActivity(intent);
        }
    }

    /**
     * The extras are cleared before starting, so a second call opens nothing. isAdded guards
     * requireContext, which throws when the fragment is detached.
     */
    public void openPendingExtras() {
        if (pendingExtras != null && isAdded()) {
            Intent intent = new Intent(requireContext(), ModuleWebViewActivity.class).putExtras(pendingExtras);
            pendingExtras = null;
            startActivity(intent);
        }
    }
}
