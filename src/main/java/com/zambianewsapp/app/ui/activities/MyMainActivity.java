/*
 * Builds a list from SCREENS, one row per class shown by its simple name; the menu button shows
 * and hides the list. Picking a row hides the list and opens that class. Activities are started,
 * and fragments replace the one in main_content, except that picking EntryListFragment while it is
 * shown only sets a scroll-to-top flag. Every resume reloads the repository's config.
 */
package com.zambianewsapp.app.ui.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mub.MubPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import app.callbacks.FullscreenActivity;
import app.prefs.PreferenceStore;
import app.ui.support.DialogClickListener;
import exit.ExitHost;
import feeds.EntryListFragment;
import videos.FeedListFragment;

/** The launcher: shows the main feed and lists the app's screens; items open the stream player and the web pages. */
public class MyMainActivity extends Activity {
    /**
     * A row's position in the list is its index in this array, so the array's order is the list's
     * order. Each entry must be an Activity subclass or an android.app.Fragment with an accessible
     * no-argument constructor.
     */
    static final Class<?>[] SCREENS = {
            FeedListFragment.class, EntryListFragment.class, categories.EntriesCategoryFragment.class,
            modules.MubModuleFragment.class, videos.MuvModuleFragment.class,
            app.feed.ListFragment.class, app.home.ExpandableFragment.class, app.modules.ModuleListFragment.class,
            app.modules.PlayerFragment.class, app.modules.VideoSettingsFragment.class, app.modules.DetailFragment.class,
            app.modules.SearchFragment.class, app.content.ContentFragment.class, app.ads.AdPlaceholderFragment.class,
            app.ads.AdSettingsFragment.class, app.ads.AdDetailFragment.class, app.nativeads.NativeAdFragment.class,
            app.gallery.GalleryFragment.class, modules.AdHostFragment.class, details.ContentAdHostFragment.class,
            videos.NativeAdHostFragment.class, listing.TabAdHostFragment.class, listing.ListAdHostFragment.class,
            video.VideoAdHostFragment.class, home.RewardedAdFragment.class, home.ExpandableDescriptionFragment.class,
            feed.PlayerSettingsFragment.class, listing.ListSettingsFragment.class, screens.ScreenFragment.class,
            FullscreenActivity.class, NoneActivity.class,
            ExitHost.class, MavPlayerExoActivity.class, MubPlayerExoActivity.class, MicPlayerExoActivity.class,
            MuvPlayerExoActivity.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        findViewById(R.id.main_toolbar).setOnClickListener(new DialogClickListener(this, 3));
        ListView nav = findViewById(R.id.main_nav);
        String[] names = new String[SCREENS.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = SCREENS[i].getSimpleName();
        }
        nav.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Hides the list before opening, so the list closes once a screen is picked.
        nav.setOnItemClickListener((list, row, position, id) -> {
            nav.setVisibility(View.GONE);
            open(SCREENS[position]);
        });
        findViewById(R.id.main_menu).setOnClickListener(v ->
                nav.setVisibility(nav.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Runs only on a first start; after recreation, the fragment manager restores the shown
        // fragment itself.
        if (savedInstanceState == null) {
            show(new FeedListFragment());
        }
    }

    /**
     * The scroll-to-top case compares exact classes, so a shown subclass such as
     * EntriesCategoryFragment is replaced like any other fragment.
     */
    void open(Class<?> screen) {
        // Any Activity subclass is started with an explicit intent and leaves main_content
        // untouched.
        if (Activity.class.isAssignableFrom(screen)) {
            startActivity(new Intent(this, screen));
        } else if (screen == EntryListFragment.class && current() != null && current().getClass() == screen) {
            // Selecting the list that is already shown takes it back to its top.
            PreferenceStore.markScrollEntryListToTop(this);
        } else {
            // A reflective failure, such as a missing or inaccessible no-argument constructor, is
            // rethrown as an IllegalStateException.
            try {
                show((Fragment) screen.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns the fragment now in main_content, or null before any has been shown.
     */
    private Fragment current() {
        return getFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Replaces rather than adds, so only one screen fragment is in main_content; the change is not
     * added to the back stack.
     */
    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    /**
     * Each resume, the first one included, asks the repository to load the config again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MyApplication) getApplicationContext()).getAppContainer().repository.loadConfig(this);
    }
}
