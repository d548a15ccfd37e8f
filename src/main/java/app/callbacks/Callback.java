package app.callbacks;

/** What a finished load hands to its listener, next to the request. */
public interface Callback {
}
