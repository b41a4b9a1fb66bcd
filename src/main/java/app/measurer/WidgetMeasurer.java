package app.measurer;

import app.analyzer.WidgetMeasure;
import app.widgets.ConstraintWidget;

/** Measures a widget as the measure asks. */
public interface WidgetMeasurer {
    void measure(ConstraintWidget widget, WidgetMeasure measure);
}
