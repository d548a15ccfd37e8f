package androidx.appcompat.widget;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class d_2 {
    public static void g(Context c, int mode, String key, boolean value) {
        c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), mode).edit().putBoolean(key, value).apply();
    }
}
