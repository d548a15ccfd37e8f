package web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.zambianewsapp.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @Test
    public void badUrlLoadsHtmlWithoutBaseAndEndsLoading() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebFragment f = new WebFragment();
        Bundle b = new Bundle();
        b.putString("url", "not a url");
        b.putString("html", "<p>x</p>");
        f.setArguments(b);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View progress = f.getView().findViewById(R.id.web_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(f.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>x</p>", shadowOf(f.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(shadowOf(f.webView).getOnLongClickListener().onLongClick(f.webView));
    }
}
