/*
 * Plays a stream in a WebView, choosing among servers passed in the intent. newIntent packs a key
 * and the server list. onCreate sorts the servers with ServerPositionComparator, resets the shared
 * index on a fresh start, wires the WebView and the servers button, and posts a StreamLoader.
 * playServer loads the selected server's URL and records a history entry on the app executor,
 * while the dialog's listeners work through the public flags and methods.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.model.streaming.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.prefs.ActivityFinisher;

public class StreamPlayerActivity extends BasePlayerActivity {
    public boolean isDialogShowing;
    public boolean isSwitchingServer;
    public WebView webView;
    private String key;
    private List<Server> servers;

    public static Intent newIntent(Context context, String key, ArrayList<Server> servers) {
        return new Intent(context, StreamPlayerActivity.class).putExtra("key", key).putExtra("servers", servers);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stream_player);
        key = getIntent().getStringExtra("key");
        // Read back with getSerializableExtra and cast, which matches the ArrayList that newIntent
        // stores.
        ArrayList<Server> given = (ArrayList<Server>) getIntent().getSerializableExtra("servers");
        // A missing extra gives an empty list, so the servers button does nothing and
        // getSelectedServer returns null.
        servers = given != null ? given : new ArrayList<>();
        Collections.sort(servers, new ServerPositionComparator(this));
        // After recreation the static index keeps the user's choice; only a fresh start goes back
        // to the first sorted server.
        if (savedInstanceState == null) {
            selectedServerIndex = 0;
        }
        webView = findViewById(R.id.stream_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new ServerDownloadListener(this));
        webView.setOnLongClickListener(new LongClickHandler(1));
        findViewById(R.id.stream_servers).setOnClickListener(v -> showServers());
        new StreamLoader(this).start();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    private void showServers() {
        // The flag blocks a second dialog while one is open; with no servers there is nothing to
        // list.
        if (isDialogShowing || servers.isEmpty()) {
            return;
        }
        String[] names = new String[servers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = servers.get(i).name;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.stream_servers)
                .setSingleChoiceItems(names, selectedServerIndex, new ServerSelectionListener(this, selectedServerIndex))
                .setOnDismissListener(new OnDismissResetListener(this))
                .show();
        isDialogShowing = true;
    }

    public List<Server> getServers() {
        return servers;
    }

    public Server getSelectedServer() {
        int i = selectedServerIndex;
        // Bounds-checked because the static index can outlive a shorter list: index 3 with two
        // servers gives null.
        return i >= 0 && i < servers.size() ? servers.get(i) : null;
    }

    public String getCurrentStreamUrl() {
        Server s = getSelectedServer();
        return s != null ? s.url : null;
    }

    public void playServer(Server server) {
        // Cleared on every call, even when there is nothing to play.
        isSwitchingServer = false;
        if (server == null || server.url == null) {
            return;
        }
        // Each play records a history entry off the main thread, with the key, the index and the
        // current time.
        webView.loadUrl(server.url);
        ((MyApplication) getApplication()).getAppContainer().executor.execute(
                new HistoryInsertRunnable(this, key, selectedServerIndex, System.currentTimeMillis(), true));
    }

    public void stopPlayback() {
        webView.loadUrl("about:blank");
    }

    public void handleDownloadUrl(String url) {
        ActivityFinisher.openUrl(this, url);
    }

    /** Plays the selected server once the main thread is free (after a stop, or at start). */
    public static final class StreamLoader implements Runnable {
        public final StreamPlayerActivity owner;

        public StreamLoader(StreamPlayerActivity owner) {
            this.owner = owner;
        }

        public void start() {
            // Posting defers playback to a later main-thread message, after onCreate has returned.
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            // Skipped once the activity is destroyed, because onDestroy has already destroyed the
            // WebView.
            if (!owner.isDestroyed()) {
                owner.playServer(owner.getSelectedServer());
            }
        }
    }
}
