/*
 * An immutable holder whose only field is the flags int.
 */
package events;

/** The set of event flags a subscriber received in one flush. */
public final class Result {
    public final int flags;

    public Result(int flags) {
        this.flags = flags;
    }
}
