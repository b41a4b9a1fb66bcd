package app.input;

import app.focus.TraversalNode;

import app.core.ActionCallback;

public final class RotaryScrollHandler extends TraversalNode implements RotaryScrollSource {
    
    public ActionCallback primary;
    
    public ActionCallback secondary;

    /**
     * Only primary is required; secondary always starts null.
     */
    public RotaryScrollHandler(ActionCallback primary) {
        this.primary = primary;
        this.secondary = null;
    }
}
