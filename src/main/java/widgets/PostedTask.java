package widgets;

/** Work a view posted to itself: kind 3 runs it once more and redraws the view. */
public final class PostedTask implements Runnable {
    private final HandlerView view;
    private final int kind;

    public PostedTask(HandlerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.runs++;
        if (kind == 3) {
            view.invalidate();
        }
    }
}
