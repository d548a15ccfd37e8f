package app.ui.support;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.zambianewsapp.app.ui.activities.MyMainActivity;

import details.ContentAdHostFragment;
import home.RewardedAdFragment;
import screenads.NativeAdController;

import m1.l0_2;
import m1.t0_2;

import app.prefs.ActivityFinisher;
import app.prefs.PreferenceStore;

import exit.ExitHost;

import share.ShareDialogFragment;
import sharing.ShareTarget;

/**
 * kind picks the branch and the type target must have. Unlisted values treat target as
 * RewardedAdFragment and only raise its retry count.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                androidx.media3.ui.c_2.i_2 host0 = (androidx.media3.ui.c_2.i_2) target;
                androidx.media3.ui.c_2 outer0 = host0.this$0$;
                // Unless a player exists and accepts command 29, nothing changes and the dialog
                // stays open.
                l0_2 p_1 = outer0.h0;
                // 29: command for setting track selection parameters
                if (p_1 != null && p_1.H(29)) {
                    t0_2 parameters = outer0.h0.R();
                    outer0.h0.T(parameters.b().c(3).f().b());
                    outer0.k.dismiss();
                }
                return;
            case 1:
                SmaatoSdkViewDelegate host1 = (SmaatoSdkViewDelegate) target;
                SmaatoSdkViewDelegate.b(host1, v);
                return;
            case 2:
                Activity host2 = (ExitHost) target;
                int i2 = ExitHost.Constants.mode;
                // Any exception from finishAffinity is swallowed so that finishAll still runs.
                try {
                    host2.finishAffinity();
                } catch (Exception e) {
                }
                ActivityFinisher.finishAll(host2);
                return;
            case 3:
                MyMainActivity host3 = (MyMainActivity) target;
                int i3 = MyMainActivity.requestCode;
                host3.getClass();
                // Only records the toolbar click; no navigation happens here.
                PreferenceStore.markToolbarClicked(host3);
                return;
            case 4:
                ShareDialogFragment host4 = (ShareDialogFragment) target;
                int i4 = ShareDialogFragment.argKey;
                host4.getClass();
                ShareTarget targetx = ShareTarget.valueOf(ShareTarget.REPORT.name());
                host4.shareTo(host4.c0(), host4.shareItem, targetx);
                Dialog d4 = host4.dialog;
                if (d4 != null) {
                    d4.dismiss();
                }
                return;
            case 5:
                NativeAdController controller5 = ((ContentAdHostFragment) target).adController;
                if (controller5 != null) {
                    controller5.release();
                }
                return;
            default:
                RewardedAdFragment host = (RewardedAdFragment) target;
                // Only counts the retry; no reload starts from this click.
                host.retryCount++;
        }
    }
}
