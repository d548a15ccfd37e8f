/*
 * onStarted registers a DisplayMonitor with a SwitchingCallback bound to this helper. The monitor
 * hands the callback the default display right away, and again whenever a display is added,
 * removed or changed. onStopped unregisters the monitor, so each start must be paired with a stop.
 */
package video;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import app.callbacks2.SwitchingCallback;

/** Keeps the default display's frame period, to time the release of video frames. */
public final class VideoFrameReleaseHelper {
    /**
     * Both vsync fields start at -9223372036854775807, which is Long.MIN_VALUE + 1; this class
     * never writes them.
     */
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
    private final DisplayMonitor displayMonitor;

    public VideoFrameReleaseHelper(Context context) {
        displayMonitor = new DisplayMonitor((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE));
    }

    public void onStarted() {
        displayMonitor.register(new SwitchingCallback(this, 0));
    }

    public void onStopped() {
        displayMonitor.unregister();
    }

    public static final class DisplayMonitor implements DisplayManager.DisplayListener {
        private final DisplayManager displayManager;
        private Listener listener;

        DisplayMonitor(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        void register(Listener listener) {
            this.listener = listener;
            // The Handler on the main looper makes display callbacks run on the main thread,
            // whatever thread called register.
            displayManager.registerDisplayListener(this, new Handler(Looper.getMainLooper()));
            // Pushes the current default display at once, so the listener does not have to wait
            // for the first change event.
            listener.updateRefreshRate(displayManager.getDisplay(Display.DEFAULT_DISPLAY));
        }

        void unregister() {
            displayManager.unregisterDisplayListener(this);
            // Clearing listener turns any event still posted after unregister into a no-op,
            // because onDisplayChanged checks for null.
            listener = null;
        }

        @Override
        public void onDisplayAdded(int displayId) {
            // Added and removed events share the change path, so they too update only for the
            // default display's id.
            onDisplayChanged(displayId);
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            onDisplayChanged(displayId);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Events for any display other than the default one are ignored.
            if (listener != null && displayId == Display.DEFAULT_DISPLAY) {
                listener.updateRefreshRate(displayManager.getDisplay(displayId));
            }
        }

        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
