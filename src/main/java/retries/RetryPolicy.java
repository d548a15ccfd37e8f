/*
 * Holds a single reason value, MAX_RETRIES_REACHED, and nothing else.
 */
package retries;

public final class RetryPolicy {
    public enum Reason { MAX_RETRIES_REACHED }
}
