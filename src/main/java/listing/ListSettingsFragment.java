/*
 * Builds a settings screen in code with a compact or card layout choice in one RadioGroup and an
 * apply button whose click goes to an ItemClickListener with code 9.
 */
package listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zambianewsapp.app.R;

import app.prefs.PreferenceStore;
import app.ui.support.ItemClickListener;

public class ListSettingsFragment extends androidx.fragment.app.Fragment {
    public RadioButton card;
    public Button apply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout l = new LinearLayout(requireContext());
        l.setOrientation(LinearLayout.VERTICAL);
        RadioGroup type = new RadioGroup(requireContext());
        RadioButton compact = new RadioButton(requireContext());
        compact.setText(R.string.settings_layout_compact);
        type.addView(compact);
        card = new RadioButton(requireContext());
        card.setText(R.string.settings_layout_card);
        type.addView(card);
        ("layout_type_card".equals(PreferenceStore.getEntryLayoutType(requireContext())) ? card : compact).setChecked(true);
        l.addView(type);
        apply = new Button(requireContext());
        apply.setText(R.string.settings_apply);
        apply.setOnClickListener(new ItemClickListener(this, 9));
        l.addView(apply);
        return l;
    }

    /**
     * Saves the card or compact value from the radio state; this needs the view built and the
     * fragment attached.
     */
    public void applySettings() {
        PreferenceStore.setEntryLayoutType(requireContext(), card.isChecked() ? "layout_type_card" : "layout_type_compact");
    }
}
