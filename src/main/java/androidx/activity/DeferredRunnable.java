package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The posted lambdas of FullyDrawnExecutor and the carousel, picked by kind: 1 runs FullyDrawnExecutor's pending task once (the
 * frame it waited for has come), 14 has the carousel layout manager work out its keylines again.
 */
public final class DeferredRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FullyDrawnExecutor executor = (FullyDrawnExecutor) target;
            if (executor.pendingTask != null) {
                executor.pendingTask.run();
                executor.pendingTask = null;
            }
        } else {
            ((CarouselLayoutManager) target).notifyItemSizeChanged();
        }
    }
}
