package com.zambianewsapp.app.service.modules.muv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import app.async.MultiTaskRunnable;
import data.Repository;
import http.CallAdapters;
import http.Callback;
import http.HttpCall;
import http.Response;

/** Posts a saved Muv item to the server, then reloads the saved list through the repository. */
public final class MuvPostSavedWorker {
    private final Context context;
    private final Executor executor;
    private final String listPath;
    public MutableLiveData saved;

    public MuvPostSavedWorker(Context context, Executor executor, String listPath) {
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
            Log.w("MuvPostSavedWorker", "Saving failed with " + response.code);
        }
    }

    public static final class PostCallback implements Callback {
        public final MuvPostSavedWorker outer;
        private final Repository repository;

        PostCallback(MuvPostSavedWorker outer, Repository repository) {
            this.outer = outer;
            this.repository = repository;
        }

        @Override
        public void onResponse(CallAdapters.Call call, Response response) {
            outer.executor.execute(new MultiTaskRunnable(this, repository, response, 4));
        }

        @Override
        public void onFailure(CallAdapters.Call call, Throwable t) {
            Log.w("MuvPostSavedWorker", "Saving failed", t);
        }
    }
}
