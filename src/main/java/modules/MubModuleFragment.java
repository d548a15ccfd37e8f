package modules;

import android.content.Intent;

import com.zambianewsapp.app.model.streaming.Server;

import java.util.ArrayList;

import app.callbacks.StreamPlayerActivity;
import app.prefs.PreferenceStore;
import feeds.EntryListFragment;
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
        return "mub.json?v=" + PreferenceStore.getModuleMubJsonVersion(e0());
    }

    @Override
    protected Intent intent(Resource.Item module) {
        ArrayList<Server> servers = new ArrayList<>(module.servers);
        if (servers.isEmpty()) {
            servers.add(new Server(module.title, module.url, 0));
        }
        return StreamPlayerActivity.newIntent(e0(), module.url, servers);
    }

    @Override
    protected void hold(Intent intent) {
        pendingModule = intent;
    }

    public void reloadModule() {
        load();
    }

    public void openPendingModule() {
        if (pendingModule != null && G()) {
            Intent intent = pendingModule;
            pendingModule = null;
            startActivity(intent);
        }
    }
}
