/*
 * Tests PreferenceStore on the test application's preferences: defaults and per-position values,
 * premium access granted either by a subscription flag or by the premium setter, and registration
 * of a change listener.
 */
package app.prefs;

import static org.junit.Assert.*;

import android.content.*;


import java.util.*;

import helpers.BooleanPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void valuesReadBackPerPositionWithDefaults() {
        // These defaults are read before anything has been written.
        assertEquals("layout_type_compact", PreferenceStore.getEntryLayoutType(c));
        PreferenceStore.setEntryLayoutType(c, "layout_type_card");
        assertEquals("layout_type_card", PreferenceStore.getEntryLayoutType(c));
        assertEquals("2", PreferenceStore.getEntryDetailFontSize(c));
        assertEquals("LIGHT", PreferenceStore.getAppTheme(c));
        assertTrue(PreferenceStore.isSafeCountry(c));
        assertTrue(PreferenceStore.isShowMuvTitle(c));

        // Positional setters store a value per index, while other indexes keep their defaults.
        PreferenceStore.setCurrentListPositionFeed(c, 2, 7);
        PreferenceStore.setCategoryRefreshed(c, 2, true);
        PreferenceStore.setBloggerMavNextPageToken(c, "t3", 3);
        PreferenceStore.setWpMubPageNumber(c, 0, 4);
        assertEquals(7, PreferenceStore.getCurrentListPositionFeed(c, 2));
        // Position 3 was never written, so it reads 0.
        assertEquals(0, PreferenceStore.getCurrentListPositionFeed(c, 3));
        // Feed and category positions use separate keys, so writing feed position 2 leaves
        // category position 2 at 0.
        assertEquals(0, PreferenceStore.getCurrentListPositionCat(c, 2));
        assertTrue(PreferenceStore.isCategoryRefreshed(c, 2));
        // The category and feed refreshed flags are likewise independent.
        assertFalse(PreferenceStore.isFeedRefreshed(c, 2));
        assertEquals("t3", PreferenceStore.getBloggerMavNextPageToken(c, 3));
        assertEquals("", PreferenceStore.getBloggerMavNextPageToken(c, 0));
        assertEquals(4, PreferenceStore.getWpMubPageNumber(c, 0));
        // An unset page number reads 1, not 0.
        assertEquals(1, PreferenceStore.getWpMubPageNumber(c, 1));
    }

    @Test
    public void premiumBySubscriptionOrFlag() {
        assertFalse(PreferenceStore.hasPremiumAccess(c));
        // has_subscription written through BooleanPrefs at position 0 is enough on its own to
        // grant premium.
        BooleanPrefs.put(c, 0, "has_subscription", true);
        assertTrue(PreferenceStore.hasPremiumAccess(c));
        BooleanPrefs.put(c, 0, "has_subscription", false);
        // With the subscription cleared, setHasPremium grants access without making
        // hasSubscription true.
        PreferenceStore.setHasPremium(c, true);
        assertTrue(PreferenceStore.hasPremiumAccess(c));
        assertFalse(PreferenceStore.hasSubscription(c));
    }

    @Test
    public void registeredListenerHearsEachMarkUntilUnregistered() {
        List<String> keys = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener l = (p, key) -> keys.add(key);
        PreferenceStore.registerPreferenceListener(c, l);
        PreferenceStore.markToolbarClicked(c);
        // Two calls produce two notifications, so each mark writes a change that the listener
        // hears.
        PreferenceStore.markToolbarClicked(c);
        PreferenceStore.unregisterPreferenceListener(c, l);
        PreferenceStore.markToolbarClicked(c);
        // The mark made after unregistering adds nothing to keys.
        assertEquals(List.of("pref_toolbar_clicked", "pref_toolbar_clicked"), keys);
    }
}
