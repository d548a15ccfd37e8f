// Stand-in for Guava's RegularImmutableList: a fixed list of the given items.
package com.google.common.collect;

public final class h0_2<E> extends s<E> {
    private final Object[] items;

    @SafeVarargs
    public h0_2(E... items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
