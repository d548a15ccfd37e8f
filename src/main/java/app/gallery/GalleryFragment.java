/*
 * Gallery screen: it makes the placeholder visible, ties a new GalleryRelay's LiveData to the
 * state view, and loads gallery.json, passing the result to a SwitchingCallback built with this
 * fragment and 15.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;
import app.galleryrelays.GalleryRelay;

/** A placeholder shows until the gallery has items. */
public class GalleryFragment extends Fragment {
    public GalleryRelay relay;
    /**
     * Holds the placeholder, not the root; the local of the same name in onCreateView shadows it
     * and is the view returned.
     */
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        this.view = view.findViewById(R.id.screen_empty);
        this.view.setVisibility(View.VISIBLE);
        relay = new GalleryRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        ((MyApplication) requireContext().getApplicationContext()).getAppContainer().repository.load(requireContext(), "gallery.json")
                .observe(new SwitchingCallback(this, 15));
        return view;
    }
}
