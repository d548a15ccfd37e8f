/*
 * Defines an asynchronous Call and ExecutorCall, a wrapper that forwards enqueue, cancel and
 * isCanceled to a delegate but moves every result onto a callback executor. enqueue wraps the
 * caller's callback in a ResponseCallback, which posts each response or failure to that executor.
 */
package http;

import java.util.concurrent.Executor;

import app.async.MultiTaskRunnable;

public final class CallAdapters {
    public interface Call {
        void enqueue(Callback callback);

        boolean isCanceled();

        void cancel();
    }

    /** Delivers the delegate's results on the callback executor. */
    public static final class ExecutorCall implements Call {
        public final Call delegate;
        private final Executor callbackExecutor;

        public ExecutorCall(Call delegate, Executor callbackExecutor) {
            this.delegate = delegate;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void enqueue(Callback callback) {
            delegate.enqueue(new ResponseCallback(this, callback));
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        public static final class ResponseCallback implements Callback {
            public final ExecutorCall outer;
            private final Callback callback;

            ResponseCallback(ExecutorCall outer, Callback callback) {
                this.outer = outer;
                this.callback = callback;
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Handed to a MultiTaskRunnable with code 7 instead of a lambda; both paths run on
                // callbackExecutor.
                outer.callbackExecutor.execute(new MultiTaskRunnable(this, callback, response, 7));
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The failure names the wrapper, not the delegate, as its call, so the callback
                // sees the same Call it enqueued on.
                outer.callbackExecutor.execute(() -> callback.onFailure(outer, t));
            }
        }
    }
}
