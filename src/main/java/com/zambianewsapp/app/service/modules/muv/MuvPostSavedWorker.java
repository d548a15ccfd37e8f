/*
 * A PostSavedWorker whose callback wraps each response in a MultiTaskRunnable with code 4, which
 * runs on the worker's executor.
 */
package com.zambianewsapp.app.service.modules.muv;

import android.content.Context;

import com.zambianewsapp.app.service.modules.PostSavedWorker;

import java.util.concurrent.Executor;

import app.async.MultiTaskRunnable;
import data.Repository;
import http.Response;

public final class MuvPostSavedWorker extends PostSavedWorker {
    public MuvPostSavedWorker(Context context, Executor executor, String listPath) {
        super(context, executor, listPath);
    }

    @Override
    protected Post callback(Repository repository) {
        // A new PostCallback is made for each post, bound to this worker and the given repository.
        return new PostCallback(this, repository);
    }

    /**
     * A static nested class, so it reaches the worker only through outer.
     */
    public static final class PostCallback extends Post {
        PostCallback(MuvPostSavedWorker outer, Repository repository) {
            super(outer, repository);
        }

        @Override
        protected Runnable task(Response response) {
            return new MultiTaskRunnable(this, repository, response, 4);
        }
    }
}
