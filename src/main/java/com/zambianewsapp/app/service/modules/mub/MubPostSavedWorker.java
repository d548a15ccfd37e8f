package com.zambianewsapp.app.service.modules.mub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import app.async.WebLoadRunnable;
import data.Repository;
import http.CallAdapters;
import http.Callback;
import http.HttpCall;
import http.Response;

/** Posts a saved Mub item to the server, then reloads the saved list through the repository. */
public final class MubPostSavedWorker {
    private final Context context;
    private final Executor executor;
    private final String listPath;
    public MutableLiveData saved;

    public MubPostSavedWorker(Context context, Executor executor, String listPath) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.listPath = listPath;
    }

    public void postSaved(Repository repository, String url, String json) {
        Handler main = new Handler(Looper.getMainLooper());
        new CallAdapters.ExecutorCall(new HttpCall(url, json, executor), main::post).enqueue(new PostCallback(this, repository));
    }

    public void handleResponse(Repository repository, Response response) {
        if (response.isSuccessful()) {
            saved = repository.load(context, listPath);
        } else {
            Log.w("MubPostSavedWorker", "Saving failed with " + response.code);
        }
    }

    public static final class PostCallback implements Callback {
        public final MubPostSavedWorker outer;
        private final Repository repository;

        PostCallback(MubPostSavedWorker outer, Repository repository) {
            this.outer = outer;
            this.repository = repository;
        }

        @Override
        public void onResponse(CallAdapters.Call call, Response response) {
            outer.executor.execute(new WebLoadRunnable(this, repository, response, 1));
        }

        @Override
        public void onFailure(CallAdapters.Call call, Throwable t) {
            Log.w("MubPostSavedWorker", "Saving failed", t);
        }
    }
}
