/*
 * Drives MyMainActivity and the module fragments against a Loopback server to check that
 * background loads and saved-item posts reach both the screen and the server. Each test points the
 * module API base URL at its own server before the activity is built, then uses await until the
 * asynchronous work lands. The last test calls Threads.runOnUiBlocking from a plain thread while
 * the test pumps the main looper.
 */
package com.zambianewsapp.app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Loopback.await;

import android.os.Looper;
import android.widget.ListView;

import com.smaato.sdk.core.util.Threads;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.MyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.concurrent.atomic.*;

import app.prefs.PreferenceStore;
import modules.MubModuleFragment;
import testing.Loopback;
import videos.MuvModuleFragment;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private MyMainActivity open(Loopback server) {
        // The base URL has to be stored before setup, since nothing after setup starts the first
        // load.
        PreferenceStore.setModuleApiBaseUrl(RuntimeEnvironment.getApplication(), server.url("/"));
        return Robolectric.buildActivity(MyMainActivity.class).setup().get();
    }

    @Test
    public void theMainFeedShowsWhatTheSyncLoaded() throws Exception {
        // The handler echoes the request path back as the title, so the single item shows which
        // endpoint the feed read.
        try (Loopback server = new Loopback(uri -> "[{\"title\":\"" + uri + "\",\"url\":\"u\"}]")) {
            ListView list = open(server).findViewById(R.id.main_list);
            await(() -> list.getCount() == 1);
            assertEquals("/feed.json", list.getItemAtPosition(0));
        }
    }

    @Test
    public void aLongPressPostsTheItemAndReloadsTheSavedListAndAFailedPostChangesNothing() throws Exception {
        AtomicBoolean fail = new AtomicBoolean(true);
        // The conditional groups as (path is /saved and fail is set) ? null : item, so only /saved
        // answers change, and only while fail is set.
        try (Loopback server = new Loopback(uri -> uri.equals("/saved") && fail.get() ? null : "[{\"title\":\"t\",\"url\":\"u\"}]")) {
            MyMainActivity activity = open(server);
            // The same long-press path runs for two Mub fragments and then one Muv fragment, each
            // replacing the previous one in main_content.
            for (MubModuleFragment f : new MubModuleFragment[]{new MubModuleFragment(), new MubModuleFragment(), new MuvModuleFragment()}) {
                activity.getFragmentManager().beginTransaction().replace(R.id.main_content, f).commitNow();
                await(() -> f.recyclerView.getCount() == 1);
                f.recyclerView.getOnItemLongClickListener().onItemLongClick(f.recyclerView, null, 0, 0);
                // Only the first round sees the failing answer: it waits for one worker log entry
                // and checks that no /mub_saved.json request happened, then clears fail so later
                // rounds get normal answers.
                if (fail.get()) {
                    await(() -> ShadowLog.getLogsForTag("PostSavedWorker").size() == 1);
                    assertEquals(0, server.count("/mub_saved.json"));
                    fail.set(false);
                }
            }
            // After the two good rounds, each saved list has been fetched once, and the three
            // identical bodies match the three long presses.
            await(() -> server.count("/mub_saved.json") == 1 && server.count("/muv_saved.json") == 1);
            assertEquals(Collections.nCopies(3, "{\"title\":\"t\",\"url\":\"u\"}"), server.posts);
        }
    }

    @Test
    public void runOnUiBlockingRunsTheSupplierOnTheMainThread() throws Exception {
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        Thread worker = new Thread(() -> onMain.set(Threads.runOnUiBlocking(() -> Looper.myLooper() == Looper.getMainLooper())));
        worker.start();
        // The main looper only runs posted work when it is idled here, so this loop keeps serving
        // the worker's request until the thread ends; joining for 10 ms keeps the loop from
        // spinning.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        assertTrue(onMain.get());
    }
}
