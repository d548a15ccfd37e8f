/*
 * Interface that declares only an empty nested Listener interface.
 */
package tracking;

public interface Tracker {
    interface Listener {
    }
}
