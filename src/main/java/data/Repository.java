/*
 * Builds request URLs from the base URL saved in the default preferences. Each method queues a
 * MultiTaskRunnable with a loader on the shared executor and handles the result in a listener.
 * Both methods return as soon as the task is queued.
 */
package data;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.concurrent.Executor;

import app.async.MultiTaskRunnable;
import app.prefs.PreferenceStore;
import config.AppConfig;
import helpers.BooleanPrefs;
import helpers.StringPrefs;
import loader.ConfigLoader;
import loader.PageLoader;
import resources.Resource;
import results.ResultListener;

/** Loads pages from the module API base URL on the background executor. */
public class Repository {
    private final Executor executor;
    private final PageLoader pageLoader = new PageLoader();

    public Repository(Executor executor) {
        this.executor = executor;
    }

    public MutableLiveData load(Context context, String path) {
        MutableLiveData data = new MutableLiveData();
        Context app = context.getApplicationContext();
        // This is plain concatenation: a base B with path entries.json requests Bentries.json, so
        // the stored base must carry its own trailing separator.
        String url = StringPrefs.get(app, 0, "module_api_base_url", "") + path;
        ResultListener listener = resource -> {
            // A null resource counts as a failure, so this flag reflects only the latest load.
            BooleanPrefs.put(app, 0, "is_has_failed", resource == null);
            data.postValue(resource);
        };
        executor.execute(new MultiTaskRunnable(pageLoader, url, listener, 1));
        // Returned with no value yet; postValue later hands the result to observers on the main
        // thread.
        return data;
    }

    /** Fetches config.json into AppConfig; the module versions also go into the preferences, where an open module screen reloads on them. A failed fetch changes nothing. */
    public void loadConfig(Context context) {
        Context app = context.getApplicationContext();
        String url = StringPrefs.get(app, 0, "module_api_base_url", "") + "config.json";
        ResultListener listener = resource -> {
            if (resource == null) {
                return;
            }
            for (Resource.Item value : resource.items) {
                // Each item's title is the key and its url the value, so an item titled
                // default_rewarded_ads with url admob replaces the built-in default.
                AppConfig.getInstance().put(value.title, value.url);
                if (Arrays.asList("module_mub_json_version", "module_muv_json_version").contains(value.title)) {
                    StringPrefs.put(app, 0, value.title, value.url);
                }
            }
            PreferenceStore.setRemoteConfigFetchComplete(app, true);
        };
        executor.execute(new MultiTaskRunnable(new ConfigLoader(), url, listener, 1));
    }
}
