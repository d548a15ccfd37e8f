/*
 * Defers one result dispatch until the runnable is run: run splits the pair into an Integer and a
 * Loader.Option and passes both, with the stored request and callback, to the delegate reached
 * through the owner's outer object.
 */
package app.callbacks2;

import android.util.Pair;

import app.callbacks.Callback;
import loading.Loader;
import loading.Request;

public final class DeferredCallbackRunnable implements Runnable {
    public final Callback callback;
    public final Dispatcher.Owner owner;
    public final Pair pair;
    public final Request request;

    public DeferredCallbackRunnable(Dispatcher.Owner owner, Pair pair, Request request, Callback callback) {
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.outer.delegate.dispatchResult((Integer) this.pair.first, (Loader.Option) this.pair.second, this.request, this.callback);
    }
}
