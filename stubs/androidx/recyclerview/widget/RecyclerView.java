// Stand-in for androidx's RecyclerView: hands on to the framework's ListView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Extends ListView, so it takes a ListAdapter rather than a RecyclerView.Adapter.
 */
public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
