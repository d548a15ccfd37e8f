/*
 * Contract for registering a Listener that later receives values.
 */
package deferred;

public interface Source {
    void addListener(Listener listener);
}
