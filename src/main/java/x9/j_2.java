package x9;

import android.content.DialogInterface;
import android.view.View;

import app.callbacks.TrackSelectionDialog;

/** kind 3: the track dialog's OK button applies the selection, then closes the dialog. */
public final class j_2 implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    public j_2(TrackSelectionDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.positiveListener.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
