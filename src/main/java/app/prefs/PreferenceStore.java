/*
 * Static methods keep the app's small pieces of state in SharedPreferences, always opened with
 * mode 0 (MODE_PRIVATE): layout choices, API base URLs, paging cursors, loading and refresh flags,
 * premium flags, ad events and cloud-drive tokens. Many values are written straight to the default
 * preferences file, and others go through the StringPrefs and BooleanPrefs helpers with the same
 * mode argument. Cloud-drive tokens live in two separate named files. Per-item values are kept
 * apart by appending a position or category to a base key, so a reader must pass the same index
 * the writer used. Writes use apply(), so the new value is visible in memory at once and reaches
 * disk later.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zambianewsapp.app.MyApplication;
import helpers.BooleanPrefs;
import helpers.StringPrefs;
import ui.AppTheme;

import java.util.UUID;

/**
 * Has no fields, so nothing is cached between calls; each method opens its SharedPreferences
 * again, and the framework hands back the same instance for the same file name.
 */
public final class PreferenceStore {

    /**
     * Stored as a free string with no check against the known layout names, so any value a caller
     * passes is kept as is.
     */
    public static void setEntryLayoutType(Context c, String v) {
        StringPrefs.put(c, 0, "entry_layout_type", v);
    }

    /**
     * Returns "layout_type_compact" until setEntryLayoutType has stored something else.
     */
    public static String getEntryLayoutType(Context c) {
        return StringPrefs.get(c, 0, "entry_layout_type", "layout_type_compact");
    }

    /**
     * The size is kept as a String and defaults to "2", so a caller that needs a number has to
     * convert it.
     */
    public static String getEntryDetailFontSize(Context c) {
        return StringPrefs.get(c, 0, "entry_detail_font_size", "2");
    }

    /**
     * Opens the default preferences file by name instead of going through a helper, because it
     * stores an int.
     */
    public static void setDynamicServerCount(Context c, int v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putInt("dynamic_server_count", v).apply();
    }

    /**
     * Reads the current flag (false when unset) and stores its negation, so the first call sets
     * true and two calls in a row bring back the starting value.
     */
    public static void toggleGlobalRefresh(Context c) {
        BooleanPrefs.put(c, 0, "global_refresh", !BooleanPrefs.get(c, 0, "global_refresh", false));
    }

    /**
     * Returns "" until a base URL has been stored, so callers must treat an empty result as not
     * configured.
     */
    public static String getBloggerMavApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "blogger_mav_api_base_url", "");
    }

    /**
     * Each list position has its own cursor: position 2 reads key "blogger_mav_next_page_token2",
     * and a position never written gives "", as on a first page load.
     */
    public static String getBloggerMavNextPageToken(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getString("blogger_mav_next_page_token" + position, "");
    }

    /**
     * Writes under the same position-suffixed key that getBloggerMavNextPageToken reads, so both
     * calls need the same position value.
     */
    public static void setBloggerMavNextPageToken(Context c, String v, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putString("blogger_mav_next_page_token" + position, v).apply();
    }

    /**
     * Related and search cursors are single unsuffixed keys stored through StringPrefs, and none
     * of them has a getter among these methods.
     */
    public static void setBloggerMavNextPageTokenRelated(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_mav_next_page_token_related", v);
    }

    public static void setBloggerMavNextPageTokenSearch(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_mav_next_page_token_search", v);
    }

    /**
     * Same scheme as the Mav family, under keys that start with "blogger_mic_".
     */
    public static String getBloggerMicApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "blogger_mic_api_base_url", "");
    }

    /**
     * Position 0 maps to "blogger_mic_next_page_token0", and the result is "" when nothing is
     * stored.
     */
    public static String getBloggerMicNextPageToken(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getString("blogger_mic_next_page_token" + position, "");
    }

    public static void setBloggerMicNextPageToken(Context c, String v, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putString("blogger_mic_next_page_token" + position, v).apply();
    }

    public static void setBloggerMicNextPageTokenRelated(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_mic_next_page_token_related", v);
    }

    public static void setBloggerMicNextPageTokenSearch(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_mic_next_page_token_search", v);
    }

    /**
     * Same scheme under keys that start with "blogger_mub_".
     */
    public static String getBloggerMubApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "blogger_mub_api_base_url", "");
    }

    /**
     * Position-suffixed read, with "" meaning no cursor has been saved for that position.
     */
    public static String getBloggerMubNextPageToken(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getString("blogger_mub_next_page_token" + position, "");
    }

    public static void setBloggerMubNextPageToken(Context c, String v, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putString("blogger_mub_next_page_token" + position, v).apply();
    }

    public static void setBloggerMubNextPageTokenRelated(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_mub_next_page_token_related", v);
    }

    public static void setBloggerMubNextPageTokenSearch(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_mub_next_page_token_search", v);
    }

    /**
     * Same scheme under keys that start with "blogger_muv_".
     */
    public static String getBloggerMuvApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "blogger_muv_api_base_url", "");
    }

    /**
     * Position-suffixed read, with "" meaning no cursor has been saved for that position.
     */
    public static String getBloggerMuvNextPageToken(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getString("blogger_muv_next_page_token" + position, "");
    }

    public static void setBloggerMuvNextPageToken(Context c, String v, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putString("blogger_muv_next_page_token" + position, v).apply();
    }

    public static void setBloggerMuvNextPageTokenRelated(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_muv_next_page_token_related", v);
    }

    public static void setBloggerMuvNextPageTokenSearch(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_muv_next_page_token_search", v);
    }

    /**
     * This related cursor has no family infix in its key, so it is a separate value from the four
     * family-specific related keys.
     */
    public static void setBloggerNextPageTokenRelated(Context c, String v) {
        StringPrefs.put(c, 0, "blogger_next_page_token_related", v);
    }

    /**
     * The key is "has_season_episode_count", which does not match the method name, so code reading
     * it elsewhere must use that exact key.
     */
    public static void setSeasonEpisodeCount(Context c, int v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putInt("has_season_episode_count", v).apply();
    }

    /**
     * Stores the selected navigation item as an int in the default file and has no reader among
     * these methods.
     */
    public static void setNavigationSelectedItem(Context c, int v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putInt("navigation_selected_item", v).apply();
    }

    public static void setServerCount(Context c, int v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putInt("server_count", v).apply();
    }

    /**
     * This flag is the second input to hasPremiumAccess, beside has_subscription.
     */
    public static void setHasPremium(Context c, boolean v) {
        BooleanPrefs.put(c, 0, "has_premium", v);
    }

    /**
     * Writes a new random UUID on each call, so the stored value always changes and change
     * listeners on that key fire every time, even for repeated clicks.
     */
    public static void markToolbarClicked(Context c) {
        StringPrefs.put(c, 0, "pref_toolbar_clicked", UUID.randomUUID().toString());
    }

    /**
     * Same signal pattern: a fresh UUID on every call so each trigger counts as a change.
     */
    public static void markCancelWorkerTrigger(Context c) {
        StringPrefs.put(c, 0, "cancel_worker_trigger", UUID.randomUUID().toString());
    }

    /**
     * Synchronized static methods hold the PreferenceStore class lock, so these page-number
     * setters run one at a time across threads.
     */
    public static synchronized void setWordpressPageNumberRelated(Context c, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wordpress_page_number_related", pageNumber).apply();
    }

    /**
     * Page numbers start at 1 when unset: position 4 with no stored value reads
     * "wp_mav_page_number4" and returns 1.
     */
    public static int getWpMavPageNumber(Context c, int position) {
        return c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).getInt("wp_mav_page_number" + position, 1);
    }

    /**
     * Writes the key that getWpMavPageNumber reads for the same position.
     */
    public static synchronized void setWpMavPageNumber(Context c, int position, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mav_page_number" + position, pageNumber).apply();
    }

    /**
     * Returns "" when no base URL has been stored.
     */
    public static String getWpMavApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "wp_mav_api_base_url", "");
    }

    /**
     * Related and search page numbers are single keys without a position suffix.
     */
    public static synchronized void setWpMavPageNumberRelated(Context c, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mav_page_number_related", pageNumber).apply();
    }

    public static synchronized void setWpMavPageNumberSearch(Context c, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mav_page_number_search", pageNumber).apply();
    }

    /**
     * Same scheme under "wp_mic_page_number", with a default of 1.
     */
    public static int getWpMicPageNumber(Context c, int position) {
        return c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).getInt("wp_mic_page_number" + position, 1);
    }

    public static synchronized void setWpMicPageNumber(Context c, int position, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mic_page_number" + position, pageNumber).apply();
    }

    /**
     * Returns "" when no base URL has been stored.
     */
    public static String getWpMicApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "wp_mic_api_base_url", "");
    }

    public static synchronized void setWpMicPageNumberRelated(Context c, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mic_page_number_related", pageNumber).apply();
    }

    public static synchronized void setWpMicPageNumberSearch(Context c, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mic_page_number_search", pageNumber).apply();
    }

    /**
     * Same scheme under "wp_mub_page_number", with a default of 1.
     */
    public static int getWpMubPageNumber(Context c, int position) {
        return c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).getInt("wp_mub_page_number" + position, 1);
    }

    public static synchronized void setWpMubPageNumber(Context c, int position, int pageNumber) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0).edit().putInt("wp_mub_page_number" + position, pageNumber).apply();
    }

    /**
     * Returns "" when no base URL has been stored.
     */
    public static String getWpMubApiBaseUrl(Context c) {
        return StringPrefs.get(c, 0, "wp_mub_api_base_url", "");
    }

    public static synchronized void setWpMubPageNumberRelated(Context context, int pageNumber) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putInt("wp_mub_page_number_related", pageNumber).apply();
    }

    public static synchronized void setWpMubPageNumberSearch(Context context, int pageNumber) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putInt("wp_mub_page_number_search", pageNumber).apply();
    }

    /**
     * Same scheme under "wp_muv_page_number", with a default of 1.
     */
    public static int getWpMuvPageNumber(Context context, int position) {
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).getInt("wp_muv_page_number" + position, 1);
    }

    public static synchronized void setWpMuvPageNumber(Context context, int position, int pageNumber) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putInt("wp_muv_page_number" + position, pageNumber).apply();
    }

    /**
     * Returns "" when no base URL has been stored.
     */
    public static String getWpMuvApiBaseUrl(Context context) {
        return StringPrefs.get(context, 0, "wp_muv_api_base_url", "");
    }

    public static synchronized void setWpMuvPageNumberRelated(Context context, int pageNumber) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putInt("wp_muv_page_number_related", pageNumber).apply();
    }

    public static synchronized void setWpMuvPageNumberSearch(Context context, int pageNumber) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putInt("wp_muv_page_number_search", pageNumber).apply();
    }

    /**
     * True if either flag is true; when has_subscription is true the || short-circuits and
     * has_premium is never read. Both flags default to false.
     */
    public static boolean hasPremiumAccess(Context c) {
        return hasSubscription(c) || BooleanPrefs.get(c, 0, "has_premium", false);
    }

    public static boolean hasSubscription(Context c) {
        return BooleanPrefs.get(c, 0, "has_subscription", false);
    }

    /**
     * Unlike most flags here, this one defaults to true when the key has never been written.
     */
    public static boolean isSafeCountry(Context c) {
        return BooleanPrefs.get(c, 0, "is_safe_country", true);
    }

    /**
     * Token data goes to its own "onedrive_tokenizer" file, not the default one, and the category
     * is appended directly: category "A" gives key "onedrive_access_tokenA".
     */
    public static void setOnedriveAccessToken(MyApplication applicationClass, String category, String v) {
        SharedPreferences p = applicationClass.getSharedPreferences("onedrive_tokenizer", 0);
        p.edit().putString("onedrive_access_token" + category, v).apply();
    }

    /**
     * The expiry is stored as an int beside the token under the same category suffix; its unit is
     * whatever the caller supplies.
     */
    public static void setOnedriveTokenExpiresIn(MyApplication applicationClass, String category, int v) {
        SharedPreferences p = applicationClass.getSharedPreferences("onedrive_tokenizer", 0);
        p.edit().putInt("onedrive_token_expires_in" + category, v).apply();
    }

    /**
     * The start time is stored as a long so large values do not overflow, under the same category
     * suffix as the token.
     */
    public static void setOnedriveTokenStartTime(MyApplication applicationClass, String category, long v) {
        SharedPreferences p = applicationClass.getSharedPreferences("onedrive_tokenizer", 0);
        p.edit().putLong("onedrive_token_start_time" + category, v).apply();
    }

    /**
     * The "drive_tokenizer" file uses the same category-suffixed scheme as the OneDrive methods,
     * but these methods accept any Context.
     */
    public static void setDriveAccessToken(Context context, String category, String v) {
        SharedPreferences p = context.getSharedPreferences("drive_tokenizer", 0);
        p.edit().putString("drive_access_token" + category, v).apply();
    }

    /**
     * Int expiry keyed by category, matching setDriveAccessToken's suffix.
     */
    public static void setDriveTokenExpiresIn(Context context, String category, int v) {
        SharedPreferences p = context.getSharedPreferences("drive_tokenizer", 0);
        p.edit().putInt("drive_token_expires_in" + category, v).apply();
    }

    /**
     * Long start time keyed by category.
     */
    public static void setDriveTokenStartTime(Context context, String category, long v) {
        SharedPreferences p = context.getSharedPreferences("drive_tokenizer", 0);
        p.edit().putLong("drive_token_start_time" + category, v).apply();
    }

    /**
     * Stored through StringPrefs, and none of these methods reads it back.
     */
    public static void setModuleApiBaseUrl(Context context, String v) {
        StringPrefs.put(context, 0, "module_api_base_url", v);
    }

    /**
     * Each of the four version getters returns "" when nothing has been stored for its family.
     */
    public static String getModuleMavJsonVersion(Context context) {
        return StringPrefs.get(context, 0, "module_mav_json_version", "");
    }

    public static String getModuleMicJsonVersion(Context context) {
        return StringPrefs.get(context, 0, "module_mic_json_version", "");
    }

    public static String getModuleMubJsonVersion(Context context) {
        return StringPrefs.get(context, 0, "module_mub_json_version", "");
    }

    public static String getModuleMuvJsonVersion(Context context) {
        return StringPrefs.get(context, 0, "module_muv_json_version", "");
    }

    /**
     * Unsuffixed cursor, which is a different key from the position-suffixed ones handled by the
     * *At methods.
     */
    public static String getYoutubeNextPageToken(Context c) {
        return StringPrefs.get(c, 0, "youtube_next_page_token", "");
    }

    public static void setYoutubeNextPageToken(Context c, String v) {
        StringPrefs.put(c, 0, "youtube_next_page_token", v);
    }

    /**
     * Position 0 reads "youtube_next_page_token0", which never clashes with the plain
     * "youtube_next_page_token" key, and the result is "" when unset.
     */
    public static String getYoutubeNextPageTokenAt(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getString("youtube_next_page_token" + position, "");
    }

    /**
     * Writes the position-suffixed key read by getYoutubeNextPageTokenAt.
     */
    public static void setYoutubeNextPageTokenAt(Context c, String v, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putString("youtube_next_page_token" + position, v).apply();
    }

    /**
     * Global flag, separate from the per-position "is_youtube_searching" + position keys.
     */
    public static void setYoutubeSearching(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_youtube_searching", v);
    }

    /**
     * Per-position searching flag, e.g. position 1 writes "is_youtube_searching1".
     */
    public static void setYoutubeSearchingAt(Context c, int position, boolean value) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("is_youtube_searching" + position, value).apply();
    }

    /**
     * Notifications count as enabled until the flag is explicitly stored as false.
     */
    public static boolean areAppNotificationsEnabled(Context context) {
        return BooleanPrefs.get(context, 0, "app_notifications", true);
    }

    /**
     * Defaults.showMuvTitle() is evaluated on every call, but its result is used only when the key
     * is absent.
     */
    public static boolean isShowMuvTitle(Context c) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getBoolean("is_show_muv_title", Defaults.showMuvTitle());
    }

    /**
     * Returns the stored theme name, or "LIGHT" when none has been saved.
     */
    public static String getAppTheme(Context c) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        AppTheme defaultTheme = AppThemes.DEFAULT;
        return p.getString("theme_app", "LIGHT");
    }

    public static void setRemoteConfigFetchComplete(Context c, boolean v) {
        BooleanPrefs.put(c, 0, "is_remote_config_fetch_complete", v);
    }

    /**
     * A position never saved reads as 0, the start of the list; key example:
     * "current_list_position_cat3".
     */
    public static int getCurrentListPositionCat(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getInt("current_list_position_cat" + position, 0);
    }

    /**
     * Synchronized like the page-number setters, so these list-position writes run one at a time.
     */
    public static synchronized void setCurrentListPositionCat(Context c, int position, int v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putInt("current_list_position_cat" + position, v).apply();
    }

    /**
     * Same scheme for feeds, again with a default of 0.
     */
    public static int getCurrentListPositionFeed(Context c, int position) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getInt("current_list_position_feed" + position, 0);
    }

    public static synchronized void setCurrentListPositionFeed(Context c, int position, int v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putInt("current_list_position_feed" + position, v).apply();
    }

    /**
     * Per-position loading flags are write-only here; the key is the family name plus the
     * position, e.g. "current_mav_page_loading2".
     */
    public static void setCurrentMavPageLoading(Context c, int position, boolean v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("current_mav_page_loading" + position, v).apply();
    }

    public static void setCurrentMicPageLoading(Context c, int position, boolean v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("current_mic_page_loading" + position, v).apply();
    }

    public static void setCurrentMubPageLoading(Context c, int position, boolean v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("current_mub_page_loading" + position, v).apply();
    }

    public static void setCurrentMuvPageLoading(Context c, int position, boolean v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("current_muv_page_loading" + position, v).apply();
    }

    /**
     * Unlike the other per-position keys, this one puts an underscore before the index: position 3
     * gives "is_category_refreshed_3".
     */
    public static void setCategoryRefreshed(Context c, int postionCat, boolean v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("is_category_refreshed_" + postionCat, v).apply();
    }

    /**
     * Returns false for any category whose flag has never been written.
     */
    public static boolean isCategoryRefreshed(Context c, int postionCat) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getBoolean("is_category_refreshed_" + postionCat, false);
    }

    /**
     * Same underscore-suffixed scheme for feeds.
     */
    public static void setFeedRefreshed(Context c, int postionCat, boolean v) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        p.edit().putBoolean("is_feed_refreshed_" + postionCat, v).apply();
    }

    /**
     * Returns false until setFeedRefreshed stores true for that index.
     */
    public static boolean isFeedRefreshed(Context c, int postionCat) {
        SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
        return p.getBoolean("is_feed_refreshed_" + postionCat, false);
    }

    /**
     * The recent and saved refresh flags are single keys per family, stored through BooleanPrefs,
     * with no getters here.
     */
    public static void setRecentMavRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_recent_mav_refreshed", v);
    }

    public static void setRecentMicRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_recent_mic_refreshed", v);
    }

    public static void setRecentMubRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_recent_mub_refreshed", v);
    }

    public static void setRecentMuvRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_recent_muv_refreshed", v);
    }

    public static void setSavedMavRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_saved_mav_refreshed", v);
    }

    public static void setSavedMicRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_saved_mic_refreshed", v);
    }

    public static void setSavedMubRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_saved_mub_refreshed", v);
    }

    public static void setSavedMuvRefreshed(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_saved_muv_refreshed", v);
    }

    /**
     * Defaults to false, so ads are shown until the flag is set.
     */
    public static boolean isTemporaryHideAd(Context context) {
        return BooleanPrefs.get(context, 0, "is_temporary_hide_ad", false);
    }

    public static void setTemporaryHideAd(Context context, boolean v) {
        BooleanPrefs.put(context, 0, "is_temporary_hide_ad", v);
    }

    /**
     * Takes an Activity but only uses it as a Context to open the default file, writing a fresh
     * UUID so each click counts as a change.
     */
    public static void markNativeAdClicked(Activity activity) {
        SharedPreferences p = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0);
        p.edit().putString("on_native_ad_clicked", UUID.randomUUID().toString()).apply();
    }

    /**
     * Fresh UUID per call so a refresh request is never skipped as "unchanged".
     */
    public static void markRefreshNativeAd(Context c) {
        StringPrefs.put(c, 0, "refresh_native_ad", UUID.randomUUID().toString());
    }

    /**
     * Each ad event key gets a new UUID, which lets listeners react to repeated events of the same
     * kind.
     */
    public static void markNativeAdFailed(Activity activity) {
        SharedPreferences p = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0);
        p.edit().putString("on_native_ad_failed", UUID.randomUUID().toString()).apply();
    }

    public static void markNativeAdLoaded(Activity activity) {
        SharedPreferences p = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0);
        p.edit().putString("on_native_ad_loaded", UUID.randomUUID().toString()).apply();
    }

    /**
     * Interstitial and rewarded ad events go through StringPrefs, unlike the native ad events that
     * write the default file directly.
     */
    public static void markInterstitialAdClosed(Context c) {
        StringPrefs.put(c, 0, "on_interstitial_ad_closed", UUID.randomUUID().toString());
    }

    public static void markInterstitialAdFailed(Context c) {
        StringPrefs.put(c, 0, "on_interstitial_ad_failed", UUID.randomUUID().toString());
    }

    public static void markInterstitialAdLoaded(Context c) {
        StringPrefs.put(c, 0, "on_interstitial_ad_loaded", UUID.randomUUID().toString());
    }

    public static void markInterstitialAdOpened(Context c) {
        StringPrefs.put(c, 0, "on_interstitial_ad_opened", UUID.randomUUID().toString());
    }

    public static void markRewardedAdClosed(Context c) {
        StringPrefs.put(c, 0, "on_rewarded_ad_closed", UUID.randomUUID().toString());
    }

    public static void markRewardedAdOpened(Context c) {
        StringPrefs.put(c, 0, "on_rewarded_ad_opened", UUID.randomUUID().toString());
    }

    /**
     * UUID signal, so consecutive refresh requests each register as a change.
     */
    public static void markModuleDetailContentRefresh(Context c) {
        StringPrefs.put(c, 0, "module_detail_content_refresh", UUID.randomUUID().toString());
    }

    /**
     * UUID signal, so every scroll-to-top request fires listeners even when it is issued twice in
     * a row.
     */
    public static void markScrollEntryListToTop(Context c) {
        StringPrefs.put(c, 0, "scroll_entry_list_to_top", UUID.randomUUID().toString());
    }

    /**
     * Listens only on the default preferences file, so keys written to other files never reach the
     * listener. The framework holds listeners weakly, so the caller must keep its own reference.
     * Any exception is caught and dropped, leaving the caller unaware of a failed registration.
     */
    public static void registerPreferenceListener(Context c, SharedPreferences.OnSharedPreferenceChangeListener l) {
        try {
            SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
            p.registerOnSharedPreferenceChangeListener(l);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Must receive the same listener instance that was registered; exceptions are caught and
     * dropped here as well.
     */
    public static void unregisterPreferenceListener(Context c, SharedPreferences.OnSharedPreferenceChangeListener l) {
        try {
            SharedPreferences p = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), 0);
            p.unregisterOnSharedPreferenceChangeListener(l);
        } catch (Exception e) {
            // ignored
        }
    }
}
