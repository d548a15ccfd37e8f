// Stand-in for androidx.lifecycle's MutableLiveData: a value that calls its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    /**
     * Takes no LifecycleOwner and calls the observer at once; androidx's observe needs an owner
     * and waits until it is active.
     */
    public void observe(Observer observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /**
     * Checks no thread here; androidx's setValue throws off the main thread.
     */
    public void setValue(Object value) {
        this.value = value;
        this.set = true;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public Object getValue() {
        return value;
    }
}
