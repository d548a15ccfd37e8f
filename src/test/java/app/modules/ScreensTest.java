/*
 * Tests several screens against a Loopback server: paths under /missing/ fail, paths under /empty/
 * return an empty array, and all others return two items. The tests cover network loss and return,
 * relay and list updates, retries, reloads and search.
 */
package app.modules;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.zambianewsapp.app.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdSettingsFragment;
import app.feed.ListFragment;
import app.gallery.GalleryFragment;
import app.home.ExpandableFragment;
import app.prefs.PreferenceStore;
import resources.Resource;
import testing.Loopback;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Loopback server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A null body is served for /missing/ paths, and the screens treat those loads as failed.
        server = new Loopback(uri -> uri.startsWith("/missing/") ? null : uri.startsWith("/empty/") ? "[]"
                : "[{\"title\":\"One\",\"url\":\"u1\"},{\"title\":\"Two\",\"url\":\"u2\"}]");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test starts at the server root; base changes the prefix so the same screens can hit
        // /missing/ or /empty/.
        base("/");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void base(String path) {
        PreferenceStore.setModuleApiBaseUrl(activity, server.url(path));
    }

    private <T extends Fragment> T show(T fragment) {
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> true);
        return fragment;
    }

    /**
     * Polls with Loopback.await, then advances the main looper by 600 ms so delayed posts run. It
     * asserts again afterwards, so a condition that holds only before the idle still fails.
     */
    private static void await(BooleanSupplier done) {
        Loopback.await(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(done.getAsBoolean());
    }

    private void network(boolean online) {
        // Calls every registered NetworkCallback directly to simulate a connectivity change.
        for (ConnectivityManager.NetworkCallback callback
                : shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            if (online) {
                callback.onAvailable(null);
            } else {
                callback.onLost(null);
            }
        }
        await(() -> true);
    }

    private boolean failed() {
        // Reads is_has_failed from the default shared preferences; it is false when never written.
        return activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0)
                .getBoolean("is_has_failed", false);
    }

    private static View find(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static int items(Fragment fragment) {
        return ((ListView) find(fragment, R.id.screen_list)).getCount();
    }

    @Test
    public void offlineShowsTheErrorViewsAndOnlineHidesThemAndRefreshesTheFeed() throws Exception {
        PlayerFragment player = show(new PlayerFragment());
        ListFragment feed = new ListFragment();
        // Index 3 is the position under which the feed-refreshed flag is stored.
        feed.index = 3;
        show(feed);
        await(() -> items(feed) == 2 && !feed.refreshLayout.isRefreshing());
        network(false);
        assertEquals(View.VISIBLE, player.errorView.getVisibility());
        assertEquals(View.VISIBLE, find(feed, R.id.screen_error).getVisibility());
        // The flag is cleared so the test can see network return set it again.
        PreferenceStore.setFeedRefreshed(activity, 3, false);
        // Counts feed loads so that exactly one more can be required after reconnecting.
        long loads = server.count("/feed.json");
        network(true);
        assertEquals(View.GONE, player.errorView.getVisibility());
        assertEquals(View.GONE, find(feed, R.id.screen_error).getVisibility());
        assertTrue(PreferenceStore.isFeedRefreshed(activity, 3));
        await(() -> server.count("/feed.json") == loads + 1);
    }

    @Test
    public void aLoadedResourceReachesTheRelayAndTheListAndAFailedOneIsMarked() throws Exception {
        ModuleListFragment modules = show(new ModuleListFragment());
        await(() -> items(modules) == 2);
        assertEquals("Two", ((Resource) modules.relay.liveData.getValue()).items.get(1).title);
        assertFalse(failed());

        base("/missing/");
        ModuleListFragment missing = show(new ModuleListFragment());
        await(this::failed);
        // A failed load leaves the relay's value null.
        assertNull(missing.relay.liveData.getValue());
    }

    @Test
    public void adHostsListTheirLoadedContent() throws Exception {
        modules.AdHostFragment hosts = show(new modules.AdHostFragment());
        videos.NativeAdHostFragment natives = show(new videos.NativeAdHostFragment());
        // Both hosts load from the server, and the native relay and both lists must each reach two
        // items.
        await(() -> natives.relay.size() == 2 && ((ListView) find(hosts, R.id.ad_list)).getCount() == 2);
        assertEquals(2, ((ListView) find(natives, R.id.ad_list)).getCount());
    }

    @Test
    public void galleryPlaceholderTurnsInvisibleOnlyForANonEmptyResource() throws Exception {
        GalleryFragment gallery = show(new GalleryFragment());
        await(() -> gallery.relay.liveData.getValue() != null);
        // A non-empty resource makes the placeholder INVISIBLE; an empty one leaves it VISIBLE.
        assertEquals(View.INVISIBLE, gallery.view.getVisibility());
        base("/empty/");
        GalleryFragment empty = show(new GalleryFragment());
        await(() -> empty.relay.liveData.getValue() != null);
        assertEquals(View.VISIBLE, empty.view.getVisibility());
    }

    @Test
    public void refreshAndEachSettingsApplyReload() throws Exception {
        // Adding and then at once removing a settings fragment must cost no request: the three
        // awaited below come from the three screens that are shown.
        AdSettingsFragment left = new AdSettingsFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        activity.getFragmentManager().beginTransaction().remove(left).commitNow();
        PlayerFragment player = show(new PlayerFragment());
        VideoSettingsFragment video = show(new VideoSettingsFragment());
        AdSettingsFragment ads = show(new AdSettingsFragment());
        await(() -> server.requests.size() == 3);
        // Retry and each apply must each trigger exactly one more load of their own JSON.
        find(player, R.id.screen_retry).performClick();
        find(video, R.id.screen_apply).performClick();
        find(ads, R.id.screen_apply).performClick();
        await(() -> server.count("/player.json") == 2 && server.count("/video_settings.json") == 2 && server.count("/ad_settings.json") == 2);
    }

    @Test
    public void searchResubmitsAStoredQueryAndIgnoresAnEmptyOne() throws Exception {
        SearchFragment search = show(new SearchFragment());
        View retry = find(search, R.id.screen_retry);
        // Retrying before any query is set submits nothing.
        retry.performClick();
        // setQuery with submit true sends the first search, and retry resubmits the stored query,
        // making two; the space is encoded as %20.
        search.searchView.setQuery("lusaka news", true);
        retry.performClick();
        await(() -> server.count("/search.json?q=lusaka%20news") == 2);
        // Exactly two search requests in all confirm that the empty retry sent none.
        assertEquals(2, server.requests.stream().filter(uri -> uri.startsWith("/search")).count());
    }

    @Test
    public void afterAFailedLoadTheScreensRetryWhenBackOnline() throws Exception {
        base("/missing/");
        ExpandableFragment home = show(new ExpandableFragment());
        AdSettingsFragment layouts = show(new AdSettingsFragment());
        // Waits for both failed loads and for the refresh indicator to stop before going offline.
        await(() -> server.count("/missing/home.json") > 0 && server.count("/missing/ad_settings.json") > 0 && !layouts.refreshLayout.isRefreshing());
        network(false);
        TextView message = (TextView) layouts.errorView.findViewById(R.id.error_msg);
        assertEquals(View.VISIBLE, layouts.errorView.getVisibility());
        assertEquals(activity.getString(R.string.error_msg_not_network_connection), message.getText().toString());
        // The base goes back to the working root before reconnecting, so the retries succeed.
        base("/");
        network(true);
        // Back online, the message reverts to the generic error text.
        assertEquals(activity.getString(R.string.error), message.getText().toString());
        // Both screens retry on their own and list the two items, after which the error view is
        // hidden.
        await(() -> items(home) == 2 && items(layouts) == 2);
        assertEquals(View.GONE, layouts.errorView.getVisibility());
    }
}
