package data;

import android.content.Context;

import androidx.appcompat.widget.d_2;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import app.async.MultiTaskRunnable;
import helpers.StringPrefs;
import loader.PageLoader;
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
        String url = StringPrefs.get(app, 0, "module_api_base_url", "") + path;
        ResultListener listener = resource -> {
            d_2.g(app, 0, "is_has_failed", resource == null);
            data.postValue(resource);
        };
        executor.execute(new MultiTaskRunnable(pageLoader, url, listener, 1));
        return data;
    }
}
