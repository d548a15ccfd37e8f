/*
 * clamp bounds value to the range from min to max; for example, clamp(15, 0, 10) gives 10 and
 * clamp(-3, 0, 10) gives 0.
 */
package util;

public final class Util {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
