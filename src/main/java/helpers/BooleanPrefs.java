package helpers;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class BooleanPrefs {
    public static boolean get(Context c, int mode, String key, boolean def) {
        return c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).getBoolean(key, def);
    }
}
