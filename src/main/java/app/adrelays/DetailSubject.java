/*
 * Wraps a single MutableLiveData that AdDetailFragment's state view observes.
 */
package app.adrelays;

import androidx.lifecycle.MutableLiveData;

public final class DetailSubject {
    public final MutableLiveData liveData = new MutableLiveData();
}
