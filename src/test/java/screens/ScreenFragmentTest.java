package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import config.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import share.ShareDialogFragment;
import sharing.ShareTarget;
import testing.Loopback;

@RunWith(RobolectricTestRunner.class)
public class ScreenFragmentTest {
    private Activity a;

    private ScreenFragment show(String url) {
        AppConfig.getInstance().put("web_sources", "[{\"name\":\"Top story\",\"url\":\"" + url + "\"}]");
        a = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenFragment f = new ScreenFragment();
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private void open(String url) throws Exception {
        ScreenFragment f = show(url);
        View b = f.list.getChildAt(0);
        b.performClick();
        for (int i = 0; i < 250 && !b.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(b.isEnabled());
        assertEquals(View.GONE, f.progress.getVisibility());
    }

    private String share(ScreenFragment f, ShareTarget t) {
        f.list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment d = (ShareDialogFragment) a.getFragmentManager().findFragmentByTag("share");
        ((ViewGroup) d.getView()).getChildAt(t.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.dialog.isShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getAction() + " " + i.getPackage() + " " + i.getDataString() + " " + i.getStringExtra(Intent.EXTRA_SUBJECT)
                + " " + (i.hasExtra("sms_body") ? i.getStringExtra("sms_body") : i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openingASourceFetchesItsPageAndShowsIt() throws Exception {
        try (Loopback server = new Loopback(uri -> uri.equals("/page") ? "<p>hello</p>" : null)) {
            String base = server.url("");
            open(base + "/page");
            Intent expected = ModuleWebViewActivity.newIntent(a, base + "/page", "<p>hello</p>");
            Intent started = shadowOf(a).getNextStartedActivity();
            assertTrue(expected.filterEquals(started));
            assertEquals(expected.getExtras().toString(), started.getExtras().toString());

            open(base + "/gone");
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void reloadReplacesTheShownSources() {
        ScreenFragment f = show("u");
        AppConfig.getInstance().put("web_sources", "");
        ((ViewGroup) f.getView()).getChildAt(0).performClick();
        assertEquals(0, f.list.getChildCount());
    }

    @Test
    public void eachShareTargetSendsTheItemAndClosesTheDialog() {
        ScreenFragment f = show("http://127.0.0.1/s");
        String text = "Top story\nhttp://127.0.0.1/s";
        assertEquals(Intent.ACTION_SEND + " com.facebook.katana null null " + text, share(f, ShareTarget.FACEBOOK));
        assertEquals(Intent.ACTION_SEND + " org.telegram.messenger null null " + text, share(f, ShareTarget.TELEGRAM));
        assertEquals(Intent.ACTION_SENDTO + " null smsto: null " + text, share(f, ShareTarget.MESSAGE));
        assertEquals(Intent.ACTION_SENDTO + " null mailto: Report: Top story " + text, share(f, ShareTarget.REPORT));
        assertNull(share(f, ShareTarget.COPY));
        assertEquals(text, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(a.getApplication()).checkActivities(true);
        assertNull(share(f, ShareTarget.TELEGRAM));
        assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
