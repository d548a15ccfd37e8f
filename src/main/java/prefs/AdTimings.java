/*
 * Returns the constant 1000 for the temporary ad-hiding delay; no setting changes it.
 */
package prefs;

public final class AdTimings {
    public static long getTemporaryHideAdDelay() {
        return 1000L;
    }
}
