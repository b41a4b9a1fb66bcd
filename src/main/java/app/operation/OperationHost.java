package app.operation;

/** Something whose running animator can be cancelled (fragment's special-effects operation). */
public interface OperationHost {
    void cancelAnimator();
}
