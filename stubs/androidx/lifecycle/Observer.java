// Stand-in for androidx.lifecycle's Observer.
package androidx.lifecycle;

/**
 * Not generic here, unlike androidx's Observer<T>.
 */
public interface Observer {
    void onChanged(Object value);
}
