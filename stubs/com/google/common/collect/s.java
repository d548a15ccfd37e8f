// Stand-in for Guava's ImmutableList.
package com.google.common.collect;

import java.util.AbstractList;

public abstract class s<E> extends AbstractList<E> {
    public static <E> h0_2<E> s(E first, E second) {
        return new h0_2<>(first, second);
    }
}
