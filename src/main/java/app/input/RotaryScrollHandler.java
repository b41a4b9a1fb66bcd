package app.input;

import nodes.TreeNode;

import app.core.ActionCallback;

public final class RotaryScrollHandler extends TreeNode implements RotaryScrollSource {
    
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
