/*
 * Shows the ad detail screen. It inflates the shared list layout and ties a new DetailSubject's
 * LiveData to the state view. It then loads ad_detail.json from the app-wide repository and hands
 * the result to a SwitchingCallback built with this fragment and 25. Each view creation makes a
 * new subject and replaces the field.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.adrelays.DetailSubject;
import app.callbacks2.SwitchingCallback;

public class AdDetailFragment extends Fragment {
    public DetailSubject subject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        subject = new DetailSubject();
        subject.liveData.observe(view.findViewById(R.id.screen_state));
        ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), "ad_detail.json")
                .observe(new SwitchingCallback(this, 25));
        return view;
    }
}
