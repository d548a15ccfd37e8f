/*
 * Forwards an OK tap to the dialog's positive listener, passing the dialog and BUTTON_POSITIVE as
 * a dialog button would, then dismisses the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

/** kind 3: the track dialog's OK button applies the selection, then closes the dialog. */
public final class TrackSelectionOkListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    public TrackSelectionOkListener(TrackSelectionDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The selection is applied before dismiss, while the dialog is still live.
        dialog.positiveListener.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
