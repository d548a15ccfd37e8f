/*
 * Toggles this frame's child screens by id (list, loading, empty and error) between VISIBLE and
 * GONE, and fills the list from each observed Resource. onChanged only swaps the list adapter for
 * one text row per item, using each item's toString. It changes no visibility.
 */
package com.zambianewsapp.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.zambianewsapp.app.R;

import resources.Resource;

/** A list with loading, empty and error views over it; shows each Resource it observes. */
public class RecyclerEmptyErrorView extends FrameLayout implements Observer {
    /**
     * hideError resets this to false; no other method here changes it.
     */
    public boolean isErrorShown;

    public RecyclerEmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each id must name a child of this layout; otherwise findViewById returns null and the call
     * throws a NullPointerException.
     */
    private void show(int id, boolean shown) {
        findViewById(id).setVisibility(shown ? VISIBLE : GONE);
    }

    public void showLoading() {
        show(R.id.screen_loading, true);
    }

    public void hideContent() {
        show(R.id.screen_list, false);
    }

    public void showRetry() {
        show(R.id.screen_error, true);
    }

    public void hideEmpty() {
        show(R.id.screen_empty, false);
    }

    public void hideError() {
        isErrorShown = false;
        show(R.id.screen_error, false);
        show(R.id.screen_loading, false);
        show(R.id.screen_list, true);
    }

    @Override
    public void onChanged(Object value) {
        // A value of any other type throws ClassCastException here, and null keeps the current
        // adapter.
        Resource resource = (Resource) value;
        if (resource != null) {
            ((ListView) findViewById(R.id.screen_list)).setAdapter(
                    new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, resource.items));
        }
    }
}
