package app.callbacks;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;

    public LongClickHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returning true keeps the view's default long-press handling from running.
     */
    @Override
    public boolean onLongClick(View v) {
        // Every kind of host consumes the long click.
        return true;
    }
}
