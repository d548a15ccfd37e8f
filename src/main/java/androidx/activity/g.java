package androidx.activity;

import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

public final class g implements Runnable {
    public final Object target;
    public final int kind;

    public g(Object target, int kind) {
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
