package com.zambianewsapp.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.smaato.sdk.core.util.Threads;
import com.zambianewsapp.app.service.feed.FeedSyncWorker;
import com.zambianewsapp.app.service.modules.mub.MubPostSavedWorker;
import com.zambianewsapp.app.service.modules.muv.MuvPostSavedWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.prefs.PreferenceStore;
import data.Repository;
import feeds.FeedData;
import resources.Resource;
import testing.Loopback;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private final Executor direct = Runnable::run;

    @Test
    public void savedPostsReloadTheirListAndFeedsSyncPerPath() throws Exception {
        Loopback server = new Loopback(uri -> "[{\"title\":\"" + uri + "\",\"url\":\"u\"}]");
        Context context = RuntimeEnvironment.getApplication();
        String base = server.url("");
        PreferenceStore.setModuleApiBaseUrl(context, base);
        Repository repository = new Repository(direct);
        try {
            MuvPostSavedWorker muv = new MuvPostSavedWorker(context, direct, "/muv-saved");
            muv.postSaved(repository, base + "/save", "{}");
            MubPostSavedWorker mub = new MubPostSavedWorker(context, direct, "/mub-saved");
            mub.postSaved(repository, base + "/save", "{}");
            FeedSyncWorker sync = new FeedSyncWorker(context, direct);
            FeedData feeds = new FeedData(List.of("/a", "/b"));
            sync.sync(repository, feeds);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("/muv-saved", title(muv.saved));
            assertEquals("/mub-saved", title(mub.saved));
            assertEquals("/a", title(feeds.loaded.get("/a")));
            assertEquals("/b", title(feeds.loaded.get("/b")));
        } finally {
            server.close();
        }
    }

    @Test
    public void runOnUiBlockingRunsTheSupplierOnTheMainThread() throws Exception {
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        Thread worker = new Thread(() -> onMain.set(Threads.runOnUiBlocking(() -> Looper.myLooper() == Looper.getMainLooper())));
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        assertTrue(onMain.get());
    }

    private static String title(MutableLiveData data) {
        return ((Resource) data.getValue()).items.get(0).title;
    }
}
