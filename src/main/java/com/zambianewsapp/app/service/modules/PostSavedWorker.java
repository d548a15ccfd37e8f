/*
 * postSaved sends the JSON through an ExecutorCall and passes the subclass's Post callback. A
 * response reaches Post.onResponse, which runs the subclass's task on this worker's executor.
 * handleResponse then reloads listPath into saved on success, or logs the status code. A failure
 * is only logged.
 */
package com.zambianewsapp.app.service.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import data.Repository;
import http.CallAdapters;
import http.Callback;
import http.HttpCall;
import http.Response;

/** Posts a saved item to the server, then reloads the saved list through the repository. */
public abstract class PostSavedWorker {
    private final Context context;
    private final Executor executor;
    private final String listPath;
    /**
     * Null until the first successful post; each success replaces it with a new live data from the
     * repository.
     */
    public MutableLiveData saved;

    protected PostSavedWorker(Context context, Executor executor, String listPath) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.listPath = listPath;
    }

    /** The worker's own callback, whose task hands a response to handleResponse on the executor. */
    protected abstract Post callback(Repository repository);

    public void postSaved(Repository repository, String url, String json) {
        // The main-looper handler's post is the executor given to ExecutorCall, together with the
        // HTTP call.
        new CallAdapters.ExecutorCall(new HttpCall(url, json, executor), new Handler(Looper.getMainLooper())::post).enqueue(callback(repository));
    }

    public void handleResponse(Repository repository, Response response) {
        if (response.isSuccessful()) {
            saved = repository.load(context, listPath);
        } else {
            Log.w("PostSavedWorker", "Saving failed with " + response.code);
        }
    }

    public abstract static class Post implements Callback {
        public final PostSavedWorker outer;
        protected final Repository repository;

        protected Post(PostSavedWorker outer, Repository repository) {
            this.outer = outer;
            this.repository = repository;
        }

        protected abstract Runnable task(Response response);

        @Override
        public void onResponse(CallAdapters.Call call, Response response) {
            // Moves the work off the thread that delivered the response and onto the worker's
            // executor.
            outer.executor.execute(task(response));
        }

        @Override
        public void onFailure(CallAdapters.Call call, Throwable t) {
            // saved is left as it was.
            Log.w("PostSavedWorker", "Saving failed", t);
        }
    }
}
