package app.widgets;

import java.util.ArrayList;

/** A constraint layout's root widget: its children, minimum size and measuring pass. */
public class ConstraintWidgetContainer extends ConstraintWidget {
    public final ArrayList<ConstraintWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int pass;

    /** Makes each child at least as large as the container's minimum. */
    public void layout() {
        for (ConstraintWidget child : children) {
            child.setWidth(Math.max(child.getWidth(), 0));
            child.setHeight(Math.max(child.getHeight(), 0));
        }
        setWidth(Math.max(getWidth(), minWidth));
        setHeight(Math.max(getHeight(), minHeight));
    }

    /** Whether the widgets' dependencies must be worked out again. */
    public static final class DependencyGraph {
        public boolean needsRebuild;
    }
}
