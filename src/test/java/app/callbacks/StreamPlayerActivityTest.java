/*
 * These tests drive the real launcher. A Loopback server serves one mub item with generated
 * servers, the item is tapped, and the StreamPlayerActivity that starts is checked for server
 * order, the URL its WebView loads, watch history and download handling.
 */
package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Loopback.await;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.*;

import com.zambianewsapp.app.*;
import com.zambianewsapp.app.ui.activities.MyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import app.prefs.PreferenceStore;
import feeds.EntryListFragment;
import testing.Loopback;

@RunWith(RobolectricTestRunner.class)
public class StreamPlayerActivityTest {
    /**
     * Loopback URLs; A serves both as the item url and as a server url.
     */
    private static final String A = "http://127.0.0.1/a", B = "http://127.0.0.1/b", C = "http://127.0.0.1/c";

    /** Taps the launcher's mub item A, whose servers s0.. (at positions 1..) are listed last first. */
    private StreamPlayerActivity start(String... urls) throws Exception {
        // Builds the servers in reverse: start(A, A, C) gives s2 at position 3, then s1 at 2, then
        // s0 at 1, which the activity must sort back by position.
        String servers = "";
        for (int i = urls.length - 1; i >= 0; i--) {
            servers += (servers.isEmpty() ? "{" : ",{") + "\"name\":\"s" + i + "\",\"url\":\"" + urls[i] + "\",\"position\":" + (i + 1) + "}";
        }
        String json = "[{\"title\":\"k\",\"url\":\"" + A + "\",\"servers\":[" + servers + "]}]";
        // Try-with-resources closes the server on return, so every fetch has to finish inside this
        // block.
        try (Loopback server = new Loopback(uri -> json)) {
            MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
            PreferenceStore.setModuleApiBaseUrl(main, server.url("/"));
            ListView nav = main.findViewById(R.id.main_nav);
            nav.performItemClick(null, ((ArrayAdapter<String>) nav.getAdapter()).getPosition("MubModuleFragment"), 0);
            // Runs pending main-looper work, so the fragment transaction commits before the
            // fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = ((EntryListFragment) main.getFragmentManager().findFragmentById(R.id.main_content)).recyclerView;
            await(() -> list.getCount() > 0);
            list.performItemClick(null, 0, 0);
            // Builds the player from the intent that the item click recorded, instead of launching
            // it directly.
            StreamPlayerActivity a = Robolectric.buildActivity(StreamPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        }
    }

    /**
     * Opens the server dialog, clicks the item at index which, and requires that the dialog both
     * closes and clears isDialogShowing.
     */
    private AlertDialog pick(StreamPlayerActivity a, int which) {
        a.findViewById(R.id.stream_servers).performClick();
        assertTrue(a.isDialogShowing);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertFalse(a.isDialogShowing);
        return d;
    }

    @Test
    public void sortsServersAndPlaysAPickWithHistoryUnlessItIsTheSameIndex() throws Exception {
        StreamPlayerActivity a = start(A, A, C);
        // Dialog item 0 is s0, which proves the list is sorted by position despite the reversed
        // JSON.
        assertEquals("s0", pick(a, 0).getListView().getItemAtPosition(0));
        pick(a, 1);
        assertEquals(A, shadowOf(a.webView).getLastLoadedUrl());
        pick(a, 2);
        assertEquals(C, shadowOf(a.webView).getLastLoadedUrl());
        // Waits until watch_history holds server indexes 0, 1 and 2 for stream key A, the item
        // url.
        await(() -> "0,1,2".equals(DatabaseUtils.stringForQuery(((MyApplication) a.getApplication()).getAppContainer().database
                .getReadableDatabase(), "SELECT group_concat(server_index) FROM watch_history WHERE stream_key = ?", new String[]{A})));
    }

    @Test
    public void anItemWithoutServersPlaysItsUrlAndDownloadOpensUrlUnlessEmpty() throws Exception {
        // With no urls, the servers array is empty, so the item's own url A is loaded.
        StreamPlayerActivity a = start();
        assertEquals(A, shadowOf(a.webView).getLastLoadedUrl());
        shadowOf(a.webView).getDownloadListener().onDownloadStart("", "ua", "", "video/mp4", 1);
        // An empty download url starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a.webView).getDownloadListener().onDownloadStart(B, "ua", "", "video/mp4", 1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(B, i.getDataString());
    }
}
