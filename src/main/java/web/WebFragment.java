/*
 * Inflates a WebView and a progress view, then posts a MultiTaskRunnable carrying the url and html
 * arguments to the WebView's queue. onContentLoaded is the step that hides the progress view.
 */
package web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zambianewsapp.app.R;

import app.async.MultiTaskRunnable;
import app.callbacks.LongClickHandler;

/** A web page's HTML shown on its url's host; loading until the HTML is in. */
public class WebFragment extends androidx.fragment.app.Fragment {
    public WebView webView;
    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_fragment, parent, false);
        webView = view.findViewById(R.id.web_view);
        progress = view.findViewById(R.id.web_progress);
        webView.setOnLongClickListener(new LongClickHandler(0));
        // When there are no arguments, an empty Bundle is used, so url and html are read as null
        // instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Posting to the WebView defers the work until the view is attached, rather than running
        // it during inflation.
        webView.post(new MultiTaskRunnable(this, args.getString("url"), args.getString("html"), 5));
        return view;
    }

    public void onContentLoaded() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView; the public webView field must not
        // be used after this.
        webView.destroy();
        super.onDestroyView();
    }
}
