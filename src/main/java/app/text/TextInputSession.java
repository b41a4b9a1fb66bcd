package app.text;

/** A text input session started on a host view. */
public final class TextInputSession {
    public final InputConnectionHost host;

    public TextInputSession(InputConnectionHost host) {
        this.host = host;
    }
}
