// Stand-in for the Smaato rich media closable view: a frame whose close button hides it.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.ui.support.ItemClickListener;

public class ClosableView extends FrameLayout {
    public ClosableView(Context context) {
        super(context);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ItemClickListener(this, 1));
        addView(close);
    }

    public static void close(ClosableView view, View v) {
        view.setVisibility(GONE);
    }
}
