/*
 * Builds a reload button, a hidden progress bar and a scrolling column of ModuleButtons, one per
 * source. A click disables its button, shows progress and hands a MultiTaskRunnable of kind 6 to
 * the app executor. openSource, run off the UI thread, stores the fetched page in the opened
 * fields, and onSourceOpened shows it or an error toast. A long press opens ShareDialogFragment
 * for that source. All buttons share the opened fields, so those fields describe only the latest
 * open.
 */
package screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.model.modules.web.Source;
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.async.MultiTaskRunnable;
import app.ui.support.MenuClickListener;
import config.AppConfig;
import loader.PageLoader;
import share.ShareDialogFragment;
import sharing.ShareItem;
import widgets.ModuleButton;

/** Lists the web sources of the "web_sources" config value, a JSON array of {name, url}. */
public class ScreenFragment extends androidx.fragment.app.Fragment {
    public ProgressBar progress;
    public LinearLayout list;
    public Source openedSource;
    public String openedHtml;
    public ModuleButton openedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Context c = requireContext();
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.VERTICAL);
        Button reload = new Button(c);
        reload.setText(R.string.screen_reload);
        reload.setOnClickListener(new MenuClickListener(this, 6));
        l.addView(reload);
        progress = new ProgressBar(c);
        progress.setVisibility(View.GONE);
        l.addView(progress);
        list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(c);
        scroll.addView(list);
        l.addView(scroll);
        // The first build passes false because the list is still empty.
        reloadScreen(false);
        return l;
    }

    public void reloadScreen(boolean clear) {
        if (clear) {
            // Without clear, a reload appends a second set of buttons after the first.
            list.removeAllViews();
        }
        try {
            // Malformed JSON, or an entry without name or url, throws JSONException and stops the
            // loop; buttons already added stay, and nothing is shown.
            JSONArray sources = new JSONArray(AppConfig.getInstance().getString("web_sources"));
            for (int i = 0; i < sources.length(); i++) {
                JSONObject o = sources.getJSONObject(i);
                ModuleButton b = new ModuleButton(requireContext(), new Source(o.getString("name"), o.getString("url")));
                b.setOnClickListener(x -> {
                    // Stays disabled until onSourceOpened, so this button cannot start a second
                    // fetch meanwhile. Other buttons still can, and they share the opened fields.
                    b.setEnabled(false);
                    progress.setVisibility(View.VISIBLE);
                    ((MyApplication) requireContext().getApplicationContext()).getAppContainer().executor
                            .execute(new MultiTaskRunnable(this, b.source, b, 6));
                });
                b.setOnLongClickListener(x -> {
                    ShareDialogFragment d = new ShareDialogFragment();
                    // The dialog gets the source's name and url; ShareItem.text joins them with a
                    // line break.
                    d.shareItem = new ShareItem(b.source.name, b.source.url);
                    d.show(getFragmentManager(), "share");
                    return true;
                });
                list.addView(b);
            }
        } catch (JSONException e) {
        }
    }

    // Runs off the UI thread: fetches the page that onSourceOpened shows.
    public void openSource(Context context, Source source, ModuleButton button) throws IOException {
        openedSource = source;
        openedButton = button;
        // Cleared first so that a fetch which throws leaves null. onSourceOpened then shows the
        // error toast instead of the previous page.
        openedHtml = null;
        openedHtml = PageLoader.fetch(source.url);
    }

    public void onSourceOpened() {
        progress.setVisibility(View.GONE);
        // Re-enables the button recorded by the latest openSource.
        openedButton.setEnabled(true);
        if (openedHtml == null) {
            Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show();
        } else {
            // Passes both the url and the HTML fetched here to the activity.
            startActivity(ModuleWebViewActivity.newIntent(requireContext(), openedSource.url, openedHtml));
        }
    }
}
