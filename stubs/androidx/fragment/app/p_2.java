// Stand-in for androidx's DialogFragment: hands on to the framework's android.app.DialogFragment.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 extends DialogFragment {
    public boolean A;
    public boolean m;
    public Dialog dialog;

    public final boolean G() {
        return isAdded();
    }

    public final Context e0() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Activity c0() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final String B(int resId) {
        return getString(resId);
    }

    public final void j0() {
        setRetainInstance(true);
    }

    public final g0_2 u() {
        return new g0_2(getChildFragmentManager());
    }

    public View N(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return null;
    }

    public Dialog o0() {
        return super.onCreateDialog(null);
    }

    public final void n0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return N(inflater, parent, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = o0();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // As androidx does: the dialog closed with the view doesn't dismiss a fragment that outlives it.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = false;
        m = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        A = isRemoving();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        m = true;
    }
}
