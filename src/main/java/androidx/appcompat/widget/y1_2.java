package androidx.appcompat.widget;

import details.ContentAdHostFragment;

public final class y1_2 implements Runnable {
    public final Object target;

    public y1_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // 26: the temporary ad hide is over.
        ((ContentAdHostFragment) target).showAdViews();
    }
}
