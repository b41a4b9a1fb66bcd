package app.flow;

import app.coroutine.Element;

/** A coroutine's job. */
public interface ChildJob extends Element {
}
