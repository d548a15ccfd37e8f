package app.prefs;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PlayerExecutorHolder {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
