/*
 * A dialog with one button per label of the share_targets array, each wired to a different click
 * listener class. shareTo turns a ShareItem into the action for a target: COPY fills the
 * clipboard, MESSAGE and REPORT open SMS and mail composers, and the rest send plain text to the
 * target's app. A missing app gives an error toast instead of an exception.
 */
package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zambianewsapp.app.R;

import app.ui.support.AdActionClickListener;
import app.ui.support.DialogClickListener;
import app.ui.support.ItemClickListener;
import app.ui.support.MenuClickListener;
import app.ui.support.PlayerActionClickListener;
import sharing.ShareItem;
import sharing.ShareTarget;

public class ShareDialogFragment extends androidx.fragment.app.DialogFragment {
    public ShareItem shareItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Keeps shareItem, a plain field not saved anywhere else, across configuration changes.
        setRetainInstance(true);
        // One button per ShareTarget, in its order.
        View.OnClickListener[] listeners = {new AdActionClickListener(this, 2), new DialogClickListener(this, 4),
                new ItemClickListener(this, 4), new MenuClickListener(this, 3), new PlayerActionClickListener(this, 7)};
        String[] labels = getResources().getStringArray(R.array.share_targets);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Labels and listeners match by index, so share_targets may have at most five entries; a
        // sixth would index past listeners.
        for (int i = 0; i < labels.length; i++) {
            Button b = new Button(requireContext());
            b.setText(labels[i]);
            b.setOnClickListener(listeners[i]);
            list.addView(b);
        }
        return list;
    }

    public void shareTo(Activity activity, ShareItem item, ShareTarget target) {
        Intent intent;
        switch (target) {
            case COPY:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the title and its text is the title and url. COPY returns
                // here because no activity starts.
                cm.setPrimaryClip(ClipData.newPlainText(item.title, item.text()));
                return;
            case MESSAGE:
                // smsto: with no number leaves the recipient to the user; the text goes in
                // sms_body.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", item.text());
                break;
            case REPORT:
                // The subject is the share_report_subject string with the title as its argument.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_report_subject, item.title))
                        .putExtra(Intent.EXTRA_TEXT, item.text());
                break;
            default:
                // FACEBOOK and TELEGRAM reach this branch. setPackage limits the send to that one
                // app, so when the app is absent startActivity throws ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(target.packageName)
                        .putExtra(Intent.EXTRA_TEXT, item.text());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }
}
