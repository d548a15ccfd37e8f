/*
 * Receives the outcome of a call: either its response or the throwable it failed with.
 */
package http;

public interface Callback {
    void onResponse(CallAdapters.Call call, Response response);

    void onFailure(CallAdapters.Call call, Throwable t);
}
