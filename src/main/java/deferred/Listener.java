/*
 * Callback that receives each value a Source delivers, typed only as Object.
 */
package deferred;

public interface Listener {
    void onAvailable(Object value);
}
