/*
 * Reads and writes one String in the app's default shared preferences file, opened with the given
 * mode; put commits through apply, so the disk write happens in the background.
 */
package helpers;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class StringPrefs {
    public static String get(Context c, int mode, String key, String def) {
        return c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).getString(key, def);
    }

    public static void put(Context c, int mode, String key, String value) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).edit().putString(key, value).apply();
    }
}
