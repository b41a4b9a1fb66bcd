package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The posted lambdas of n_2 and the carousel, picked by kind: 1 runs n_2's pending task once (the
 * frame it waited for has come), 14 has the carousel layout manager work out its keylines again.
 */
public final class e_2 implements Runnable {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            n_2 executor = (n_2) target;
            if (executor.e != null) {
                executor.e.run();
                executor.e = null;
            }
        } else {
            ((CarouselLayoutManager) target).notifyItemSizeChanged();
        }
    }
}
