package androidx.activity;

import modules.AdHostFragment;

public final class l_2 implements Runnable {
    public final Object target;

    public l_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // 18: the temporary ad hide is over.
        ((AdHostFragment) target).showAdViews();
    }
}
