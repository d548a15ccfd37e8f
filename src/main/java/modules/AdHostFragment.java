/*
 * An ad host that registers a preference listener of kind 4 and observes the ads/hosts content
 * with kind 22. It lists whatever its HostSubject's live data relays, and closing uses an
 * AdActionClickListener of kind 4.
 */
package modules;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.adrelays.HostSubject;
import app.ui.support.AdActionClickListener;
import screenads.AdHostBase;

public final class AdHostFragment extends AdHostBase {
    public HostSubject subject = new HostSubject();

    public AdHostFragment() {
        super(4, "ads/hosts", 22);
    }

    @Override
    protected MutableLiveData relayData() {
        return subject.liveData;
    }

    @Override
    protected View.OnClickListener closeListener() {
        return new AdActionClickListener(this, 4);
    }
}
