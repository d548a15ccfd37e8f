// Stand-in for the Smaato SDK's thread helpers.
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.util.fi.Supplier;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.async.MultiTaskRunnable;

public final class Threads {
    public static <T> void supplyUnlessCancelled(AtomicReference<T> result, Supplier<T> supplier, AtomicBoolean cancelled) {
        if (!cancelled.get()) {
            result.set(supplier.get());
        }
    }

    /** Runs the supplier on the main thread and waits for its value; an interrupted wait cancels it. */
    public static <T> T runOnUiBlocking(Supplier<T> supplier) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean cancelled = new AtomicBoolean();
        FutureTask<Void> task = new FutureTask<>(new MultiTaskRunnable(result, supplier, cancelled, 2), null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
            try {
                task.get();
            } catch (Exception e) {
                cancelled.set(true);
            }
        }
        return result.get();
    }
}
