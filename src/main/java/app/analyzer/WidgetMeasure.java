package app.analyzer;

import app.widgets.DimensionBehaviour;

/** What is asked of a widget's measure and what it answered. */
public final class WidgetMeasure {
    public DimensionBehaviour horizontalBehavior;
    public DimensionBehaviour verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
