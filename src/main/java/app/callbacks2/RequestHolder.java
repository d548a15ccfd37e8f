package app.callbacks2;

import events.Pending;
import loading.Request;

public final class RequestHolder {
    public final Request request;
    public final Pending pending;

    public RequestHolder(Request request, Pending pending) {
        this.request = request;
        this.pending = pending;
    }
}
