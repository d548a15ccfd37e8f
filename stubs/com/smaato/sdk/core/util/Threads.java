// Stand-in for the Smaato SDK's thread helpers.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Threads {
    public static <T> void a(AtomicReference<T> result, Supplier<T> supplier, AtomicBoolean cancelled) {
        if (!cancelled.get()) {
            result.set(supplier.get());
        }
    }
}
