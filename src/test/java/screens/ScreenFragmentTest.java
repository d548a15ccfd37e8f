/*
 * Robolectric tests of ScreenFragment inside MyMainActivity against a loopback server.
 * /config.json lists two web sources. Tapping the first must fetch its page and open
 * ModuleWebViewActivity, and a long press opens a share dialog whose targets start matching
 * intents or copy to the clipboard. setUp points the module API base url at the server before it
 * builds the activity. It then waits until AppConfig holds web_sources and only then adds the
 * fragment. tearDown empties web_sources again.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Loopback.await;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;

import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import app.prefs.PreferenceStore;
import com.zambianewsapp.app.ui.activities.MyMainActivity;
import config.AppConfig;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import share.ShareDialogFragment;
import sharing.ShareTarget;
import testing.Loopback;

@RunWith(RobolectricTestRunner.class)
public class ScreenFragmentTest {
    private Loopback server;
    private Activity a;
    private ScreenFragment f;

    @Before
    public void setUp() throws Exception {
        // The lambda reads server only when a request arrives, after the field is set; /page gets
        // a body only while count is below 2, and count already includes the current request, so
        // the first fetch gets the page and the second gets a 404.
        server = new Loopback(uri -> uri.equals("/config.json") ? "{\"web_sources\":[{\"name\":\"Top story\",\"url\":\"" + server.url("/page") + "\"},{\"name\":\"B\",\"url\":\"b\"}]}"
                : uri.equals("/page") && server.count(uri) < 2 ? "<p>hello</p>" : null);
        PreferenceStore.setModuleApiBaseUrl(RuntimeEnvironment.getApplication(), server.url("/"));
        a = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        // The fragment is added only after this, so it finds both sources when it builds its list.
        await(() -> !AppConfig.getInstance().getString("web_sources").isEmpty());
        f = new ScreenFragment();
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    @After
    public void tearDown() {
        server.close();
        AppConfig.getInstance().put("web_sources", "");
    }

    private void open() throws Exception {
        View b = f.list.getChildAt(0);
        b.performClick();
        // Polls up to 250 times at 20 ms (about 5 s), idling the main looper so work from the
        // background fetch is delivered, until the item is enabled again.
        for (int i = 0; i < 250 && !b.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(b.isEnabled());
        assertEquals(View.GONE, f.progress.getVisibility());
    }

    private String share(ShareTarget t) {
        f.list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment d = (ShareDialogFragment) a.getFragmentManager().findFragmentByTag("share");
        ((ViewGroup) d.getView()).getChildAt(t.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every target must dismiss the dialog.
        assertNull(d.getDialog());
        Intent i = shadowOf(a).getNextStartedActivity();
        // Flattens the started intent into action, package, data, subject and then sms_body if
        // present, else EXTRA_TEXT; null when nothing started, as for COPY.
        return i == null ? null : i.getAction() + " " + i.getPackage() + " " + i.getDataString() + " " + i.getStringExtra(Intent.EXTRA_SUBJECT)
                + " " + (i.hasExtra("sms_body") ? i.getStringExtra("sms_body") : i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theFetchedSourcesAreListedAndOpeningOneFetchesItsPageAndShowsIt() throws Exception {
        assertEquals(2, f.list.getChildCount());
        open();
        Intent expected = ModuleWebViewActivity.newIntent(a, server.url("/page"), "<p>hello</p>");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertTrue(expected.filterEquals(started));
        // filterEquals ignores extras, so they are compared through their string forms.
        assertEquals(expected.getExtras().toString(), started.getExtras().toString());

        // The second open gets a 404, so no activity may start and the error toast must show.
        open();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachShareTargetSendsTheItemAndClosesTheDialog() {
        String text = "Top story\n" + server.url("/page");
        assertEquals(Intent.ACTION_SEND + " com.facebook.katana null null " + text, share(ShareTarget.FACEBOOK));
        assertEquals(Intent.ACTION_SEND + " org.telegram.messenger null null " + text, share(ShareTarget.TELEGRAM));
        assertEquals(Intent.ACTION_SENDTO + " null smsto: null " + text, share(ShareTarget.MESSAGE));
        assertEquals(Intent.ACTION_SENDTO + " null mailto: Report: Top story " + text, share(ShareTarget.REPORT));
        assertNull(share(ShareTarget.COPY));
        assertEquals(text, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // Makes Robolectric's startActivity throw for intents that no known activity resolves, so
        // the Telegram share must fall back to the error toast.
        shadowOf(a.getApplication()).checkActivities(true);
        assertNull(share(ShareTarget.TELEGRAM));
        assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
