package app.solver;

/** A variable's nine strengths in a goal row. */
public final class ValueTable {
    public final float[] values = new float[9];
}
