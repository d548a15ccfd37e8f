package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.model.streaming.Server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StreamPlayerActivityTest {
    private static final String A = "http://127.0.0.1/a", B = "http://127.0.0.1/b", C = "http://127.0.0.1/c";

    private StreamPlayerActivity start(String... urls) {
        ArrayList<Server> servers = new ArrayList<>();
        for (int i = urls.length - 1; i >= 0; i--) {
            servers.add(new Server("s" + i, urls[i], i + 1));
        }
        Intent intent = StreamPlayerActivity.newIntent(RuntimeEnvironment.getApplication(), "k1", servers);
        StreamPlayerActivity a = Robolectric.buildActivity(StreamPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private List<Integer> history(StreamPlayerActivity a, int expected) throws Exception {
        List<Integer> rows = new ArrayList<>();
        for (int tries = 0; tries < 50 && rows.size() < expected; tries++) {
            Thread.sleep(50);
            rows.clear();
            try (Cursor c = ((MyApplication) a.getApplication()).getAppContainer().database.getReadableDatabase()
                    .rawQuery("SELECT server_index FROM watch_history WHERE stream_key = ? ORDER BY id", new String[]{"k1"})) {
                while (c.moveToNext()) rows.add(c.getInt(0));
            }
        }
        return rows;
    }

    private void pick(StreamPlayerActivity a, int which) {
        a.findViewById(R.id.stream_servers).performClick();
        assertTrue(a.isDialogShowing);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertFalse(a.isDialogShowing);
    }

    @Test
    public void sortsServersAndPlaysOtherPickWithHistory() throws Exception {
        StreamPlayerActivity a = start(A, B, C);
        assertEquals(A, shadowOf(a.webView).getLastLoadedUrl());
        pick(a, 2);
        assertEquals(C, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList(0, 2), history(a, 2));
    }

    @Test
    public void sameIndexOnlyClosesAndSameUrlRestarts() throws Exception {
        StreamPlayerActivity a = start(A, A, B);
        assertEquals(Arrays.asList(0), history(a, 1));
        pick(a, 0);
        assertEquals(A, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList(0), history(a, 1));
        pick(a, 1);
        assertEquals(A, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(Arrays.asList(0, 1), history(a, 2));
    }

    @Test
    public void downloadOpensUrlUnlessEmpty() {
        StreamPlayerActivity a = start(A);
        shadowOf(a.webView).getDownloadListener().onDownloadStart("", "ua", "", "video/mp4", 1);
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a.webView).getDownloadListener().onDownloadStart(B, "ua", "", "video/mp4", 1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(B, i.getDataString());
    }
}
