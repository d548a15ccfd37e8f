/*
 * Owns one single-thread executor, so its tasks run one at a time in the order they were
 * submitted.
 */
package app.prefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlayerExecutorHolder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
