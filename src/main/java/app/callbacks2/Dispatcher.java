/*
 * Each Owner is one numbered source. Its onLoaded pairs the index with the option and posts a
 * DeferredCallbackRunnable to the dispatcher's handler, so the work runs on that handler's thread
 * rather than the caller's. The Delegate's dispatchResult takes the same index, option, request
 * and callback.
 */
package app.callbacks2;

import android.os.Handler;
import android.util.Pair;

import app.callbacks.Callback;
import loading.Loader;
import loading.Request;

/** Hands load results of its sources to the delegate on the delegate's handler. */
public final class Dispatcher {
    public final Handler handler;
    public final Delegate delegate;

    public Dispatcher(Handler handler, Delegate delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    public interface Delegate {
        void dispatchResult(int index, Loader.Option option, Request request, Callback callback);
    }

    /** One source of the dispatcher, known to the delegate by its index. */
    public static final class Owner {
        public final Dispatcher outer;
        private final int index;

        public Owner(Dispatcher outer, int index) {
            this.outer = outer;
            this.index = index;
        }

        public void onLoaded(Loader.Option option, Request request, Callback callback) {
            outer.handler.post(new DeferredCallbackRunnable(this, Pair.create(index, option), request, callback));
        }
    }
}
