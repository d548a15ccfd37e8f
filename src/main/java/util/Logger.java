/*
 * Static helper that writes a warning-level message to the Android log through Log.w.
 */
package util;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
