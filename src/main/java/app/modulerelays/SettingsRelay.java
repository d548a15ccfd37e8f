/*
 * Wraps a single MutableLiveData that VideoSettingsFragment's state view observes.
 */
package app.modulerelays;

import androidx.lifecycle.MutableLiveData;

public final class SettingsRelay {
    public final MutableLiveData liveData = new MutableLiveData();
}
