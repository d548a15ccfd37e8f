/*
 * Holds the native ad list as a Resource in live data; size counts its items, or returns 0 before
 * any value has been set.
 */
package app.nativeadrelays;

import androidx.lifecycle.MutableLiveData;

import resources.Resource;

public final class NativeAdRelay {
    public final MutableLiveData liveData = new MutableLiveData();

    public int size() {
        Resource resource = (Resource) liveData.getValue();
        return resource == null ? 0 : resource.items.size();
    }
}
