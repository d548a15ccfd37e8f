/*
 * Runnable that closes a ModuleWebViewActivity by calling finishScreen(true), but only when its
 * kind is 23; any other kind makes run do nothing.
 */
package tasks;

import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

public final class FinishScreenTask implements Runnable {
    public final Object target;
    public final int kind;

    public FinishScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((ModuleWebViewActivity) target).finishScreen(true);
        }
    }
}
