package events;

/** Marks a request whose load has not finished yet. */
public final class Pending {
}
