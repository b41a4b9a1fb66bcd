package app.flow;

import app.coroutine2.Element;

/** A coroutine's job. */
public interface ChildJob extends Element {
}
