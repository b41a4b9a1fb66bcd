package app.text;

/** A text input session with the host it runs on. */
public final class TextInputWrapper {
    public final TextInputSession session;
    public final InputConnectionHost host;

    public TextInputWrapper(TextInputSession session, InputConnectionHost host) {
        this.session = session;
        this.host = host;
    }
}
