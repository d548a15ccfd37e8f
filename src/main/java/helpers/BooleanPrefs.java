/*
 * Reads and writes one boolean in the app's default shared preferences file, opened with the given
 * mode; put saves through apply, which writes to disk in the background.
 */
package helpers;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class BooleanPrefs {
    public static boolean get(Context c, int mode, String key, boolean def) {
        return c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).getBoolean(key, def);
    }

    public static void put(Context c, int mode, String key, boolean value) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).edit().putBoolean(key, value).apply();
    }
}
