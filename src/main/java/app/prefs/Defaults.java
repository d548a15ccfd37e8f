/*
 * Fixed defaults: showMuvTitle always returns true.
 */
package app.prefs;

public final class Defaults {
    public static boolean showMuvTitle() {
        return true;
    }
}
