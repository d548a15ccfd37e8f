package app.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.d_2;
import androidx.fragment.app.q;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;
import app.modulerelays.SettingsRelay;
import app.prefs.PreferenceStore;
import app.ui.support.PlayerActionClickListener;

/** Applying stores the video title choice. */
public class VideoSettingsFragment extends q {
    public static int REQUEST_ID;
    public SettingsRelay relay;
    private CheckBox titles;

    @Override
    public View N(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        relay = new SettingsRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        titles = view.findViewById(R.id.screen_check);
        titles.setChecked(PreferenceStore.isShowMuvTitle(e0()));
        titles.setVisibility(View.VISIBLE);
        View apply = view.findViewById(R.id.screen_apply);
        apply.setVisibility(View.VISIBLE);
        apply.setOnClickListener(new PlayerActionClickListener(this, 2));
        ((MyApplication) e0().getApplicationContext()).getAppContainer().repository.load(e0(), "video_settings.json")
                .observe(new SwitchingCallback(this, 18));
        return view;
    }

    public void applySettings() {
        d_2.g(e0(), 0, "is_show_muv_title", titles.isChecked());
    }
}
