// Stand-in for appcompat's PopupMenu; only its item click listener type is used.
package androidx.appcompat.widget;

public class PopupMenu {
    /**
     * Declares no onMenuItemClick method, unlike appcompat's listener.
     */
    public interface OnMenuItemClickListener {
    }
}
