package app.flow;

/** A scope's own coroutine; parentHandle() is the handle to the job it runs under. */
public abstract class ScopedCoroutine implements ChildJob {
    public abstract ChildHandle parentHandle();
}
