/*
 * Wraps a single MutableLiveData, created with its holder and never replaced, since the field is
 * final.
 */
package app.adrelays;

import androidx.lifecycle.MutableLiveData;

public final class HostSubject {
    public final MutableLiveData liveData = new MutableLiveData();
}
