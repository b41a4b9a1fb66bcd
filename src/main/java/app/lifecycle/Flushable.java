package app.lifecycle;

/** Something that sends what it holds back when told. */
public interface Flushable {
    void flush();
}
