/*
 * A list screen over the mub module's JSON, whose path carries the stored module version. intent
 * turns an item into a stream-player intent. hold keeps one intent aside until openPendingModule
 * starts it, and only while the fragment is attached. A long press posts the item's title and url
 * as JSON to the saved endpoint, through a worker built by the overridable savedWorker.
 */
package modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.model.streaming.Server;
import com.zambianewsapp.app.service.modules.PostSavedWorker;
import com.zambianewsapp.app.service.modules.mub.MubPostSavedWorker;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.callbacks.StreamPlayerActivity;
import app.prefs.PreferenceStore;
import di.AppContainer;
import feeds.EntryListFragment;
import helpers.StringPrefs;
import resources.Resource;

/** The items of the mub module; an item plays its servers (or its own url) in the stream player. */
public class MubModuleFragment extends EntryListFragment {
    public Intent pendingModule;

    @Override
    protected int kind() {
        return 5;
    }

    @Override
    protected String path() {
        // The version becomes a query value, so a changed stored version gives a new URL; for
        // example, version 3 gives mub.json?v=3.
        return "mub.json?v=" + PreferenceStore.getModuleMubJsonVersion(requireContext());
    }

    @Override
    protected Intent intent(Resource.Item module) {
        // Copied so that adding the fallback server never changes the item's own list, which can
        // be immutable.
        ArrayList<Server> servers = new ArrayList<>(module.servers);
        if (servers.isEmpty()) {
            // An item without servers plays its own url as a single server at position 0, named by
            // its title.
            servers.add(new Server(module.title, module.url, 0));
        }
        return StreamPlayerActivity.newIntent(requireContext(), module.url, servers);
    }

    @Override
    protected void hold(Intent intent) {
        pendingModule = intent;
    }

    public void reloadModule() {
        load();
    }

    public void openPendingModule() {
        // Cleared before starting so the same intent never starts twice. While the fragment is
        // detached, nothing runs and the intent is kept for a later call.
        if (pendingModule != null && isAdded()) {
            Intent intent = pendingModule;
            pendingModule = null;
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        AppContainer app = ((MyApplication) requireContext().getApplicationContext()).getAppContainer();
        // Built once per view, so every long press on this view shares one worker on the app's
        // executor.
        PostSavedWorker worker = savedWorker(app.executor);
        // A long press saves the item.
        recyclerView.setOnItemLongClickListener((list, row, position, id) -> {
            Resource.Item module = entries.get(position);
            // quote escapes each string and wraps it in double quotes, so a title containing
            // quotes or line breaks still gives valid JSON.
            String json = "{\"title\":" + JSONObject.quote(module.title) + ",\"url\":" + JSONObject.quote(module.url) + "}";
            // The endpoint is the stored module_api_base_url with saved appended, read again on
            // every long press.
            worker.postSaved(app.repository, StringPrefs.get(requireContext(), 0, "module_api_base_url", "") + "saved", json);
            // Returning true consumes the long press.
            return true;
        });
        return view;
    }

    /** The module's worker: once a save succeeds it reloads the module's saved list. */
    protected PostSavedWorker savedWorker(Executor executor) {
        return new MubPostSavedWorker(requireContext(), executor, "mub_saved.json");
    }
}
