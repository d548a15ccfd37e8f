package x9;

import android.content.DialogInterface;
import android.view.View;

import app.callbacks.TrackSelectionDialog;

public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // kind 3: the dialog's OK button applies the selection, then closes the dialog.
        TrackSelectionDialog dialog = (TrackSelectionDialog) target;
        dialog.positiveListener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.n0(false, false);
    }
}
