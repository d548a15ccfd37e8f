/*
 * AdHostBase subclass built with -1, null and 0, whose close button uses a
 * PlayerActionClickListener of kind 8 bound to this fragment.
 */
package video;

import android.view.View;

import app.ui.support.PlayerActionClickListener;
import screenads.AdHostBase;

public final class VideoAdHostFragment extends AdHostBase {
    public VideoAdHostFragment() {
        super(-1, null, 0);
    }

    @Override
    protected View.OnClickListener closeListener() {
        return new PlayerActionClickListener(this, 8);
    }
}
