/*
 * An AdHostBase built with 2, null and 0, whose close button gets a DialogClickListener holding
 * this fragment and code 5.
 */
package details;

import android.view.View;

import app.ui.support.DialogClickListener;
import screenads.AdHostBase;

public final class ContentAdHostFragment extends AdHostBase {
    public ContentAdHostFragment() {
        super(2, null, 0);
    }

    @Override
    protected View.OnClickListener closeListener() {
        return new DialogClickListener(this, 5);
    }
}
