package app.compat;

/** What handles a back press that BackCallbackUtils registers; true when it took the press. */
public interface BackPressHandler {
    boolean onBackPressed();
}
