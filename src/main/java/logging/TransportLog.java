/*
 * Wraps android.util.Log so each message goes under a tag built from a name, and is formatted only
 * when that tag's level is loggable.
 */
package logging;

import android.util.Log;

public final class TransportLog {
    public static String tag(String name) {
        String tag = "TRuntime." + name;
        // isLoggable rejects tags over 23 characters on older Android versions. For example, a
        // 20-character name gives a 29-character tag, which is cut to its first 23.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void logError(String name, String message, Throwable e) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e);
        }
    }

    public static void logHeader(String value, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}
