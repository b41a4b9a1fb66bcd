/*
 * Tree node acting as a RotaryScrollSource that stores two Kotlin callbacks; the constructor sets
 * the first and leaves the second null.
 */
package app.input;

import nodes.TreeNode;
import kotlin.jvm.functions.Function1;

public final class RotaryScrollHandler extends TreeNode implements RotaryScrollSource {
    
    public Function1<Object, Object> primary;
    
    public Function1<Object, Object> secondary;

    public RotaryScrollHandler(Function1<Object, Object> primary) {
        this.primary = primary;
        this.secondary = null;
    }
}
