/*
 * A PostSavedWorker whose callback wraps each response in a WebLoadRunnable with code 1, which
 * runs on the worker's executor.
 */
package com.zambianewsapp.app.service.modules.mub;

import android.content.Context;

import com.zambianewsapp.app.service.modules.PostSavedWorker;

import java.util.concurrent.Executor;

import app.async.WebLoadRunnable;
import data.Repository;
import http.Response;

public final class MubPostSavedWorker extends PostSavedWorker {
    public MubPostSavedWorker(Context context, Executor executor, String listPath) {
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
        PostCallback(MubPostSavedWorker outer, Repository repository) {
            super(outer, repository);
        }

        @Override
        protected Runnable task(Response response) {
            return new WebLoadRunnable(this, repository, response, 1);
        }
    }
}
