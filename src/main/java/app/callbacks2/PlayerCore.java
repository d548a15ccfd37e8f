/*
 * Fans player traffic out to subscribers through an Observable. perform and report each send one
 * wrapped action or event at once. load instead queues the request and then a change notice, and
 * flushes them together. The int constants tag each message type.
 */
package app.callbacks2;

import events.Action;
import events.Channel;
import events.Event;
import loading.Request;
import util.Observable;

/** The player's event channel: actions, requests and events go to every subscriber in order. */
public final class PlayerCore {
    public static final int ACTION = 0;
    public static final int REQUEST = 1;
    public static final int CHANGED = 2;
    public static final int EVENT = 3;

    private final Observable subscribers = new Observable(new SwitchingCallback(this, 2));
    public RequestHolder current;

    public void subscribe(Channel.Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void perform(Action action) {
        subscribers.send(ACTION, new SwitchingCallback(action, 0));
    }

    public void load(Request request, int reason) {
        // Replaced before queuing, so both queued messages wrap the same holder.
        current = new RequestHolder(request);
        subscribers.queue(REQUEST, new SwitchingCallback(current, 1));
        subscribers.queue(CHANGED, new ListenerAdapter(current, reason));
        subscribers.flush();
    }

    public void report(Event event) {
        subscribers.send(EVENT, new SwitchingCallback(event, 3));
    }
}
