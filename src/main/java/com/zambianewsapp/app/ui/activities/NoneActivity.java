/*
 * An empty-state screen built in code: a vertical layout with an up button, the none_empty text
 * and a back button, each button with its own listener.
 */
package com.zambianewsapp.app.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zambianewsapp.app.R;

import app.ui.support.MenuClickListener;
import app.ui.support.PlayerActionClickListener;

public class NoneActivity extends Activity {
    public ImageButton up;
    public Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout resource is used; the views are created here and stacked top to bottom in the
        // order they are added.
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        up = new ImageButton(this);
        up.setImageResource(android.R.drawable.ic_menu_revert);
        up.setOnClickListener(new MenuClickListener(this, 2));
        l.addView(up);
        TextView empty = new TextView(this);
        empty.setText(R.string.none_empty);
        l.addView(empty);
        back = new Button(this);
        back.setText(R.string.none_back);
        back.setOnClickListener(new PlayerActionClickListener(this, 3));
        l.addView(back);
        setContentView(l);
    }
}
