/*
 * A PlayerExoActivity whose retry button uses a PlayerActionClickListener with code 5; everything
 * else comes from PlayerExoActivity.
 */
package com.zambianewsapp.app.ui.activities.modules.mic;

import android.view.View;

import com.zambianewsapp.app.ui.activities.modules.PlayerExoActivity;

import app.ui.support.PlayerActionClickListener;

public final class MicPlayerExoActivity extends PlayerExoActivity {
    @Override
    protected View.OnClickListener retryListener() {
        return new PlayerActionClickListener(this, 5);
    }
}
