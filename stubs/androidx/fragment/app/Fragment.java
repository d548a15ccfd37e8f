// Stand-in for androidx's Fragment: hands on to the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Extends the framework Fragment, which androidx's Fragment does not.
 */
public class Fragment extends android.app.Fragment {
    public boolean mRemoving;
    public boolean mDetached;

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRemoving = false;
        mDetached = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set only at pause here; in androidx the fragment manager sets it when removal starts.
        mRemoving = isRemoving();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDetached = true;
    }
}
