/*
 * Runs MyMainActivity against a Loopback server that answers every path, and checks navigation,
 * scroll resets, config refresh and how entry taps interact with interstitial ads. Setup builds
 * the server and a fully set-up activity for each test. Helpers find the fragment in main_content,
 * wait for its list, scroll it and switch screens through the navigation list. AppConfig is a
 * shared singleton, so tearDown puts back the keys these tests change.
 */
package com.zambianewsapp.app.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Loopback.await;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;
import config.AppConfig;
import feeds.EntryListFragment;
import modules.MubModuleFragment;
import testing.Loopback;
import web.WebFragment;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {
    private Loopback server;
    private ActivityController<MyMainActivity> controller;
    private MyMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // /e1 is answered with null, which the content test expects to end in the error toast.
        // /config.json reports the number of config requests as the mub JSON version, so the first
        // fetch gives 1 and the next gives 2.
        server = new Loopback(uri -> {
            if (uri.equals("/e1")) {
                return null;
            }
            if (uri.equals("/config.json")) {
                return "{\"default_rewarded_ads\":\"startIO\",\"module_mub_json_version\":" + server.count(uri) + "}";
            }
            // Every other path gets 40 entries, each titled with the path and its index and
            // linking to /e plus that index, which is enough rows to scroll to row 30.
            StringBuilder json = new StringBuilder("[");
            for (int i = 0; i < 40; i++) {
                json.append(i > 0 ? "," : "").append("{\"title\":\"").append(uri).append(' ').append(i)
                        .append("\",\"url\":\"").append(server.url("/e")).append(i).append("\"}");
            }
            return json.append(']').toString();
        });
        PreferenceStore.setModuleApiBaseUrl(RuntimeEnvironment.getApplication(), server.url("/"));
        activity = (controller = Robolectric.buildActivity(MyMainActivity.class).setup()).get();
    }

    @After
    public void tearDown() {
        server.close();
        // Resetting these keys stops an interstitial id, a stale mub version or the startIO
        // provider from carrying into the next test.
        AppConfig.getInstance().put("admob_interstitial_id", "");
        AppConfig.getInstance().put("module_mub_json_version", "");
        AppConfig.getInstance().put("default_rewarded_ads", "admob");
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.main_content);
    }

    private ListView shownList() {
        EntryListFragment f = (EntryListFragment) shown();
        // Right after a screen change the list may still be null or empty, so the helper waits on
        // both.
        await(() -> f.recyclerView != null && f.recyclerView.getCount() > 0);
        return f.recyclerView;
    }

    private void scrollDown(ListView list) {
        // Selecting row 30 of 40 moves the first visible row off 0, which the tests then expect a
        // reset to undo.
        list.setSelection(30);
        await(() -> list.getFirstVisiblePosition() > 0);
    }

    /**
     * The click position is the screen's index in SCREENS, so navigation follows that array's
     * order; idling lets the fragment transaction run.
     */
    private void navigate(Class<?> screen) {
        ((ListView) activity.findViewById(R.id.main_nav)).performItemClick(null, Arrays.asList(MyMainActivity.SCREENS).indexOf(screen), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolbarClickPutsTheFeedBackAtTop() {
        ListView list = shownList();
        assertTrue(server.requests.contains("/feed.json"));
        scrollDown(list);
        // The feed loaded from /feed.json must return to row 0 when the toolbar is tapped.
        activity.findViewById(R.id.main_toolbar).performClick();
        await(() -> list.getFirstVisiblePosition() == 0);
    }

    @Test
    public void reselectedEntryListScrollsToTop() {
        navigate(EntryListFragment.class);
        ListView list = shownList();
        scrollDown(list);
        // Picking the screen that is already shown keeps the same list, which must scroll to the
        // top instead of being replaced.
        navigate(EntryListFragment.class);
        await(() -> list.getFirstVisiblePosition() == 0);
    }

    @Test
    public void resumeFetchesTheConfig() {
        navigate(MubModuleFragment.class);
        // The first config fetch reports version 1, which the Mub screen passes on as v=1.
        await(() -> server.count("/mub.json?v=1") > 0);
        controller.pause().resume();
        await(() -> server.count("/mub.json?v=2") > 0);
        // With the server closed, the next config fetch fails, yet the rewarded screen still uses
        // startIO from the last good config, as the created StartApp ad shows.
        server.close();
        controller.pause().resume();
        navigate(home.RewardedAdFragment.class);
        activity.findViewById(R.id.ad_watch).performClick();
        assertTrue(((home.RewardedAdFragment) shown()).startAppAd != null);
    }

    @Test
    public void entryOpensAtOnceWithoutAd() {
        // With no interstitial unit configured, a tap opens ModuleWebViewActivity at once with the
        // entry's URL, /e3 for row 3.
        shownList().performItemClick(null, 3, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModuleWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url("/e3"), started.getStringExtra("url"));
    }

    @Test
    public void entryClickedDuringAdOpensWhenTheAdCloses() {
        AppConfig.getInstance().put("admob_interstitial_id", "unit");
        navigate(categories.EntriesCategoryFragment.class);
        ListView list = shownList();
        InterstitialAd ad = new InterstitialAd("unit");
        // Handing a loaded ad to the last load callback makes the next tap wait instead of
        // opening.
        InterstitialAd.lastCallback.onAdLoaded(ad);
        list.performItemClick(null, 5, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Dismissing the ad opens the held entry once the looper runs, and also grants premium
        // access.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url("/e5"), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertTrue(PreferenceStore.hasPremiumAccess(activity));
        // A later close with nothing pending opens nothing.
        PreferenceStore.markInterstitialAdClosed(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void contentItemOpensItsPageOnItsHostAndAFailedOneShowsTheError() {
        // Row 0 loads /e0 and row 1 loads /e1, which fails; the error toast must appear, and the
        // screen must still handle the next tap.
        navigate(app.content.ContentFragment.class);
        ListView list = shown().getView().findViewById(R.id.screen_list);
        await(() -> list.getCount() > 0);
        list.performItemClick(null, 1, 0);
        await(() -> activity.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        list.performItemClick(null, 0, 0);
        await(() -> shown() instanceof WebFragment);
        WebFragment page = (WebFragment) shown();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is loaded as data, with the server's scheme and host as the base (the port is
        // dropped) and the /e0 body as the data, whose first title is "/e0 0".
        assertEquals("http://127.0.0.1", shadowOf(page.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.startsWith("[{\"title\":\"/e0 0\""));
    }
}
