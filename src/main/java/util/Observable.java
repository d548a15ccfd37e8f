/*
 * Each queued event is a closure that records its flag bit for one subscriber and then invokes the
 * listener. flush runs these closures first in, first out, then reports each subscriber's combined
 * flags to the Observer once. The flushing guard turns a nested flush into a no-op, so events
 * queued during delivery are drained by the outer loop. send is queue followed by flush.
 */
package util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import events.Result;

/**
 * Subscribers and the events queued for them. flush() delivers the queued events in order, then
 * tells each subscriber that got any which flags it received.
 */
public final class Observable {
    private final Observer observer;
    private final List<Object> subscribers = new ArrayList<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * IdentityHashMap keys subscribers by reference, so two equal but distinct subscribers keep
     * separate flags.
     */
    private final Map<Object, Integer> received = new IdentityHashMap<>();
    private boolean flushing;

    public Observable(Observer observer) {
        this.observer = observer;
    }

    public void add(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void queue(int flag, Listener event) {
        // Iterating over a copy fixes the recipients when the event is queued, so a subscriber
        // added later does not receive it.
        for (Object subscriber : new ArrayList<>(subscribers)) {
            queue.add(() -> {
                // Flags combine by OR: two events with flags 0 and 2 give 1 | 4 = 5.
                received.merge(subscriber, 1 << flag, (a, b) -> a | b);
                event.invoke(subscriber);
            });
        }
    }

    public void flush() {
        if (flushing) {
            return;
        }
        flushing = true;
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
        for (Object subscriber : new ArrayList<>(subscribers)) {
            // remove resets the flags, so the next flush reports only new deliveries; a subscriber
            // that received nothing gets no onResult.
            Integer flags = received.remove(subscriber);
            if (flags != null) {
                observer.onResult(subscriber, new Result(flags));
            }
        }
        flushing = false;
    }

    public void send(int flag, Listener event) {
        queue(flag, event);
        flush();
    }

    public interface Listener {
        void invoke(Object value);
    }

    public interface Observer {
        void onResult(Object value, Result result);
    }
}
