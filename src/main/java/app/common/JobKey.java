package app.common;

import app.coroutine.Key;

/** The key of a coroutine's job in its context. */
public final class JobKey implements Key {
    public static final JobKey KEY = new JobKey();

    private JobKey() {
    }
}
