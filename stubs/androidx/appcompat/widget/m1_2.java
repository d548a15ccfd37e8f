// Stand-in for appcompat's PopupMenu; only its item click listener type is used.
package androidx.appcompat.widget;

public class m1_2 {
    public interface a_2 {
    }
}
