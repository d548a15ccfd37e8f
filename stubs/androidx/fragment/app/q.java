// Stand-in for androidx's Fragment: hands on to the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q extends Fragment {
    public boolean A;
    public boolean m;

    public final boolean G() {
        return isAdded();
    }

    public final Context e0() {
        return requireContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Activity c0() {
        return requireActivity();
    }

    public final Activity requireActivity() {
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

    public View N(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return N(inflater, parent, savedInstanceState);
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
