package androidx.appcompat.widget;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class j1_2 {
    public static void n(Context c, int mode, String key, String value) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).edit().putString(key, value).apply();
    }
}
