/*
 * A PlayerExoActivity whose retry button uses an ItemClickListener with code 2; everything else
 * comes from PlayerExoActivity.
 */
package com.zambianewsapp.app.ui.activities.modules.mav;

import android.view.View;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

import app.ui.support.ItemClickListener;

public final class MavPlayerExoActivity extends PlayerExoActivity {
    @Override
    protected View.OnClickListener retryListener() {
        return new ItemClickListener(this, 2);
    }
}
