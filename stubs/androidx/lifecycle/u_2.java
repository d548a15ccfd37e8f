// Stand-in for androidx.lifecycle's Observer.
package androidx.lifecycle;

public interface u_2 {
    void g(Object value);
}
