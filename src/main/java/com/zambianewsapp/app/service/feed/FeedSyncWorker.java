/*
 * sync hands a MultiTaskRunnable to the executor. syncFeed loads each path of a FeedData into its
 * loaded map, then posts that map to synced.
 */
package com.zambianewsapp.app.service.feed;

import android.content.Context;

import java.util.concurrent.Executor;

import app.async.MultiTaskRunnable;
import data.Repository;
import feeds.FeedData;

/** Reloads a set of feeds through the repository, off the main thread. */
public final class FeedSyncWorker {
    private final Context context;
    private final Executor executor;

    public FeedSyncWorker(Context context, Executor executor) {
        // Keeps the application context rather than the caller's, so a worker never holds an
        // activity.
        this.context = context.getApplicationContext();
        this.executor = executor;
    }

    public void sync(Repository repository, FeedData sources) {
        executor.execute(new MultiTaskRunnable(this, repository, sources, 3));
    }

    public void syncFeed(Repository repository, FeedData sources) {
        for (String path : sources.paths) {
            // A repeated path overwrites its earlier entry; with no paths, the map is posted
            // unchanged.
            sources.loaded.put(path, repository.load(context, path));
        }
        sources.synced.postValue(sources.loaded);
    }
}
