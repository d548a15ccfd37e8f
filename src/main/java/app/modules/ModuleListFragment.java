package app.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;
import app.modulerelays.ModuleRelay;

public class ModuleListFragment extends q {
    public static int REQUEST_ID;
    public ModuleRelay relay;

    @Override
    public View N(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        relay = new ModuleRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        ((MyApplication) e0().getApplicationContext()).getAppContainer().repository.load(e0(), "modules.json")
                .observe(new SwitchingCallback(this, 16));
        return view;
    }
}
