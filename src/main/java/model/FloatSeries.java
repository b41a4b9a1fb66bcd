package model;

import java.util.Arrays;

/** Values at positions along a gradient; resample gives the values at other positions. */
public final class FloatSeries {
    public final float[] positions;
    public final float[] values;

    public FloatSeries(float[] positions, float[] values) {
        this.positions = positions;
        this.values = values;
    }

    /** The values at the given positions, linear between the known ones and held past the ends. */
    public FloatSeries resample(float[] at) {
        float[] out = new float[at.length];
        for (int i = 0; i < at.length; i++) {
            int index = Arrays.binarySearch(positions, at[i]);
            if (index >= 0) {
                out[i] = values[index];
            } else {
                int next = -index - 1;
                if (next == 0) {
                    out[i] = values[0];
                } else if (next >= positions.length) {
                    out[i] = values[values.length - 1];
                } else {
                    float t = (at[i] - positions[next - 1]) / (positions[next] - positions[next - 1]);
                    out[i] = values[next - 1] + t * (values[next] - values[next - 1]);
                }
            }
        }
        return new FloatSeries(at, out);
    }
}
