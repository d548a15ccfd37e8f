/*
 * A TextView that shows at most three lines, ending in an ellipsis, until it is expanded; its
 * expanded flag follows the current state.
 */
package com.zambianewsapp.app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        // Runs after setEllipsize, so the view starts collapsed with the ellipsis already in
        // place.
        collapse();
    }

    public void expand() {
        expanded = true;
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        expanded = false;
        setMaxLines(3);
    }
}
