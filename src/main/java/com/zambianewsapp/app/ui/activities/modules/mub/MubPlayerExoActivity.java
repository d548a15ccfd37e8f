/*
 * A PlayerExoActivity whose retry button uses an ItemClickListener with code 3; everything else
 * comes from PlayerExoActivity.
 */
package com.zambianewsapp.app.ui.activities.modules.mub;

import android.view.View;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

import app.ui.support.ItemClickListener;

public final class MubPlayerExoActivity extends PlayerExoActivity {
    @Override
    protected View.OnClickListener retryListener() {
        return new ItemClickListener(this, 3);
    }
}
