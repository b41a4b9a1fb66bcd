package app.mask;

import java.util.List;

/** A mask: its shape's keyframes and the curves of its opacity. */
public final class ComponentPair {
    public final Shape shape;
    public final Object curves;

    public ComponentPair(List<?> keyframes, Object curves) {
        this.shape = new Shape(keyframes);
        this.curves = curves;
    }

    public static final class Shape {
        public final List<?> keyframes;

        Shape(List<?> keyframes) {
            this.keyframes = keyframes;
        }
    }
}
