/*
 * Holds one shared, untyped MutableLiveData that any code can observe or post values to.
 */
package app.galleryrelays;

import androidx.lifecycle.MutableLiveData;

public final class GalleryRelay {
    public final MutableLiveData liveData = new MutableLiveData();
}
