/*
 * Keeps the bundle passed to onCreate and creates one PlayerExecutorHolder per activity, whose
 * executor is shut down in onDestroy.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Bundle;

import app.prefs.PlayerExecutorHolder;

/** Base of the app's player screens: the selected server, the saved state and the player's executor. */
public class BasePlayerActivity extends Activity {
    /**
     * Static, so it is shared by every player screen and survives activity recreation;
     * StreamPlayerActivity resets it to 0 only on a fresh start.
     */
    public static int selectedServerIndex;
    public Bundle savedState;
    public PlayerExecutorHolder executorHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        executorHolder = new PlayerExecutorHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executorHolder.executor.shutdown();
    }
}
