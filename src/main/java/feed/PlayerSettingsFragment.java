/*
 * Shows a title switch and an apply button, both built in code. The switch starts from
 * PreferenceStore.isShowMuvTitle, and the apply click goes to a MenuClickListener holding this
 * fragment and code 5.
 */
package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;


import com.zambianewsapp.app.R;

import app.prefs.PreferenceStore;
import app.ui.support.MenuClickListener;
import helpers.BooleanPrefs;

public class PlayerSettingsFragment extends androidx.fragment.app.Fragment {
    public Switch showTitle;
    public Button apply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout l = new LinearLayout(requireContext());
        l.setOrientation(LinearLayout.VERTICAL);
        showTitle = new Switch(requireContext());
        showTitle.setText(R.string.settings_show_title);
        showTitle.setChecked(PreferenceStore.isShowMuvTitle(requireContext()));
        l.addView(showTitle);
        apply = new Button(requireContext());
        apply.setText(R.string.settings_apply);
        apply.setOnClickListener(new MenuClickListener(this, 5));
        l.addView(apply);
        return l;
    }

    /**
     * Writes the switch state under is_show_muv_title in the default preferences. Nothing changes
     * until this runs, and it needs the view built and the fragment attached.
     */
    public void applyChanges() {
        BooleanPrefs.put(requireContext(), 0, "is_show_muv_title", showTitle.isChecked());
    }
}
