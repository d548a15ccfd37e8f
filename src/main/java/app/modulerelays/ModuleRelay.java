/*
 * Wraps a single MutableLiveData that ModuleListFragment's state view observes.
 */
package app.modulerelays;

import androidx.lifecycle.MutableLiveData;

public final class ModuleRelay {
    public final MutableLiveData liveData = new MutableLiveData();
}
