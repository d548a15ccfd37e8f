/*
 * Holds the Request that PlayerCore.load wraps for its queued messages.
 */
package app.callbacks2;

import loading.Request;

public final class RequestHolder {
    public final Request request;

    public RequestHolder(Request request) {
        this.request = request;
    }
}
