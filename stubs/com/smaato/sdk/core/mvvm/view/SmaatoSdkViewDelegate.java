// Stand-in for the Smaato SDK view delegate: a click on its ad view opens the ad's click url.
package com.smaato.sdk.core.mvvm.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.support.DialogClickListener;

public class SmaatoSdkViewDelegate {
    public final String clickUrl;

    public SmaatoSdkViewDelegate(View adView, String clickUrl) {
        this.clickUrl = clickUrl;
        adView.setOnClickListener(new DialogClickListener(this, 1));
    }

    public static void openClickUrl(SmaatoSdkViewDelegate delegate, View v) {
        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(delegate.clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
