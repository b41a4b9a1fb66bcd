package kotlinx.coroutines.internal;

import app.flow.ChildHandle;
import app.flow.ChildJob;

/** A scope's own coroutine; F() is the handle to the job it runs under. */
public abstract class r_2 implements ChildJob {
    public abstract ChildHandle F();
}
