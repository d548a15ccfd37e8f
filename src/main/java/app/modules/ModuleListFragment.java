/*
 * Module list screen: a new ModuleRelay's LiveData feeds the state view, and the result of loading
 * modules.json from the shared repository goes to a SwitchingCallback built with this fragment and
 * 16. Each view creation replaces the relay field.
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
import app.modulerelays.ModuleRelay;

public class ModuleListFragment extends Fragment {
    public ModuleRelay relay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        relay = new ModuleRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), "modules.json")
                .observe(new SwitchingCallback(this, 16));
        return view;
    }
}
