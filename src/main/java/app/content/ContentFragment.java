/*
 * Lists content items from content.json and opens a tapped item as a WebFragment. The load result
 * goes to a SwitchingCallback built with this fragment and 21, while a new ContentRelay's LiveData
 * feeds the state view. A tap fetches the page with PageLoader on the app executor, then returns
 * to the UI thread. There, onPageFetched either toasts a failure or replaces main_content with a
 * WebFragment carrying the URL and HTML.
 */
package app.content;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import java.io.IOException;

import app.contentrelays.ContentRelay;
import app.callbacks2.SwitchingCallback;
import loader.PageLoader;
import resources.Resource;
import web.WebFragment;

/** The content items; a tap opens the item's page in a WebFragment. */
public class ContentFragment extends Fragment {
    public ContentRelay relay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        relay = new ContentRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        ((ListView) view.findViewById(R.id.screen_list)).setOnItemClickListener(
                (list, row, position, id) -> open((Resource.Item) list.getItemAtPosition(position)));
        ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), "content.json")
                .observe(new SwitchingCallback(this, 21));
        return view;
    }

    // The page is fetched off the UI thread; onPageFetched shows it.
    private void open(Resource.Item item) {
        Activity activity = requireActivity();
        ((MyApplication) activity.getApplicationContext()).getAppContainer().executor.execute(() -> {
            // null marks failure: an IOException leaves it null, and onPageFetched turns null into
            // the error toast.
            String html = null;
            try {
                html = PageLoader.fetch(item.url);
            } catch (IOException e) {
                // shown as the error toast
            }
            // Copied into an effectively final local so the UI-thread lambda can capture it.
            String page = html;
            activity.runOnUiThread(() -> onPageFetched(item.url, page));
        });
    }

    private void onPageFetched(String url, String html) {
        // The fetch can finish after the fragment is detached, when requireContext would throw, so
        // it returns early.
        if (!isAdded()) {
            return;
        }
        if (html == null) {
            Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("html", html);
        WebFragment page = new WebFragment();
        page.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.main_content, page).commit();
    }
}
