// Stand-in for the Smaato SDK's Supplier interface.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
