/*
 * Reports every long click on the view it is set on as handled.
 */
package app.callbacks;

import android.view.View;

public final class ModuleWebViewLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        // Consumes the long click.
        return true;
    }
}
