/*
 * Runnable that casts its target to ScreenFragment and calls onSourceOpened when it runs.
 */
package tasks;

import screens.ScreenFragment;

public final class UiRunnable implements Runnable {
    public final Object target;

    public UiRunnable(Object target, int kind) {
        this.target = target;
    }

    // 22: a source was opened in the background; the screen shows the result.
    @Override
    public void run() {
        ((ScreenFragment) target).onSourceOpened();
    }
}
