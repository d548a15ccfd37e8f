// Stand-in for androidx's DialogFragment: hands on to the framework's android.app.DialogFragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Extends the framework DialogFragment, where androidx's extends androidx's Fragment.
 */
public class DialogFragment extends android.app.DialogFragment {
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
    public void onDestroyView() {
        // As androidx does: the dialog closed with the view doesn't dismiss a fragment that outlives it.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
