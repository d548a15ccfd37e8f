/*
 * Popup-menu item click listener that carries the owning StreamPlayerActivity, an index and a
 * Context, each fixed at construction.
 */
package app.callbacks;

import android.content.Context;

import androidx.appcompat.widget.PopupMenu;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final StreamPlayerActivity owner;
    public final int index;
    public final Context context;

    public PopupMenuItemListener(StreamPlayerActivity owner, int index, Context context) {
        this.owner = owner;
        this.index = index;
        this.context = context;
    }
}
