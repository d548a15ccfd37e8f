/*
 * AdHostBase configured with 6, "ads/native" and 27. The relay's LiveData feeds the base class,
 * and the close button uses an AdActionClickListener of kind 6.
 */
package videos;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.nativeadrelays.NativeAdRelay;
import app.ui.support.AdActionClickListener;
import screenads.AdHostBase;

public final class NativeAdHostFragment extends AdHostBase {
    /**
     * The relay is public, so its size can be checked from outside the fragment.
     */
    public NativeAdRelay relay = new NativeAdRelay();

    public NativeAdHostFragment() {
        super(6, "ads/native", 27);
    }

    @Override
    protected MutableLiveData relayData() {
        return relay.liveData;
    }

    @Override
    protected View.OnClickListener closeListener() {
        return new AdActionClickListener(this, 6);
    }
}
