/*
 * An ad host with no preference listener and no content list; its close view gets an
 * ItemClickListener of kind 7.
 */
package listing;

import android.view.View;

import app.ui.support.ItemClickListener;
import screenads.AdHostBase;

public final class TabAdHostFragment extends AdHostBase {
    public TabAdHostFragment() {
        super(-1, null, 0);
    }

    @Override
    protected View.OnClickListener closeListener() {
        return new ItemClickListener(this, 7);
    }
}
