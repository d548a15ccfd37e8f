// Stand-in for androidx.preference's PreferenceManager: hands on to the framework's.
package androidx.preference;

import android.content.Context;

public final class PreferenceManager {
    public static String getDefaultSharedPreferencesName(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
