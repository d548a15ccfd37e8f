package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.R;

import app.contentrelays.ContentRelay;
import app.callbacks2.SwitchingCallback;

public class ContentFragment extends q {
    public static int REQUEST_ID;
    public ContentRelay relay;

    @Override
    public View N(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, parent, false);
        relay = new ContentRelay();
        relay.liveData.observe(view.findViewById(R.id.screen_state));
        ((MyApplication) e0().getApplicationContext()).getAppContainer().repository.load(e0(), "content.json")
                .observe(new SwitchingCallback(this, 21));
        return view;
    }
}
