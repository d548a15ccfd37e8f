// Stand-in for androidx.lifecycle's MutableLiveData: a value that calls its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    private final List<u_2> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    public void observe(u_2 observer) {
        observers.add(observer);
        if (set) {
            observer.g(value);
        }
    }

    public void removeObserver(u_2 observer) {
        observers.remove(observer);
    }

    public void setValue(Object value) {
        this.value = value;
        this.set = true;
        for (u_2 observer : new ArrayList<>(observers)) {
            observer.g(value);
        }
    }

    public void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public Object getValue() {
        return value;
    }
}
