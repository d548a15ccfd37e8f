/*
 * A PlayerExoActivity whose retry button uses a PlayerActionClickListener with code 6; everything
 * else comes from PlayerExoActivity.
 */
package com.zambianewsapp.app.ui.activities.modules.muv;

import android.view.View;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

import app.ui.support.PlayerActionClickListener;

public final class MuvPlayerExoActivity extends PlayerExoActivity {
    @Override
    protected View.OnClickListener retryListener() {
        return new PlayerActionClickListener(this, 6);
    }
}
