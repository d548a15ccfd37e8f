/*
 * Video settings screen: a new SettingsRelay's LiveData feeds the state view, and an apply button
 * is shown with a PlayerActionClickListener built with this fragment and 2. applySettings loads
 * video_settings.json from the shared repository and hands the result to a SwitchingCallback built
 * with this fragment and 18.
 */
package app.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;
import app.modulerelays.SettingsRelay;
import app.ui.support.PlayerActionClickListener;

/** Video settings loaded into the relay; applying loads them again. */
public class VideoSettingsFragment extends Fragment {
    public SettingsRelay relay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        relay = new SettingsRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        View apply = view.findViewById(R.id.screen_apply);
        apply.setVisibility(View.VISIBLE);
        apply.setOnClickListener(new PlayerActionClickListener(this, 2));
        // The first load runs as the view is created, after the relay is already observed.
        applySettings();
        return view;
    }

    public void applySettings() {
        ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), "video_settings.json")
                .observe(new SwitchingCallback(this, 18));
    }
}
