/*
 * Wraps a single MutableLiveData that ContentFragment's state view observes.
 */
package app.contentrelays;

import androidx.lifecycle.MutableLiveData;

public final class ContentRelay {
    public final MutableLiveData liveData = new MutableLiveData();
}
