/*
 * Detail screen that exposes the list layout's error view and watches app connectivity. A
 * SwitchingCallback built with this fragment and 19 is registered on the shared connectivity
 * LiveData when the view is created and removed when it is destroyed.
 */
package app.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;

public class DetailFragment extends Fragment {
    /**
     * Public so code outside this class can show or hide it; nothing in this class changes its
     * visibility.
     */
    public View errorView;
    private MutableLiveData connectivity;
    private final SwitchingCallback observer = new SwitchingCallback(this, 19);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        errorView = view.findViewById(R.id.screen_error);
        connectivity = ((MyApplication) requireContext().getApplicationContext()).getAppContainer().connectivity;
        connectivity.observe(observer);
        return view;
    }

    @Override
    public void onDestroyView() {
        connectivity.removeObserver(observer);
        super.onDestroyView();
    }
}
