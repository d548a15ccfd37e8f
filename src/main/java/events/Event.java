/*
 * Immutable holder of an int event type.
 */
package events;

public final class Event {
    public final int type;

    public Event(int type) {
        this.type = type;
    }
}
