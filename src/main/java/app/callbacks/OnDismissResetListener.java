/*
 * Clears the owning StreamPlayerActivity's isDialogShowing flag whenever the dialog it is set on
 * is dismissed.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class OnDismissResetListener implements DialogInterface.OnDismissListener {
    public final StreamPlayerActivity owner;

    public OnDismissResetListener(StreamPlayerActivity owner) { this.owner = owner; }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.isDialogShowing = false;
    }
}
