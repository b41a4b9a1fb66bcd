/*
 * Holds a list of keyframe items as an animatable value and chooses the animation class from an
 * integer kind. The list-only constructor fixes kind at 1. It first rewrites each pair of float
 * series so that both halves share the same sample positions when their sizes differ.
 * createAnimation then maps kind to an animation over the stored items.
 */
package app.curve;

import animation.BaseAnimation;
import animation.ListAnimation;
import animation.KeyframeAnimation;
import animation.TypedAnimation;
import animation.VariantAnimation;
import base.AnimatableValue;
import model.FloatSeries;
import value.ValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyframeCurves extends AnimatableValue {
    public final int kind;

    public KeyframeCurves(int kind, List list) {
        super(list, 2);
        this.kind = kind;
    }

    public KeyframeCurves(ArrayList list) {
        super(list, 2);
        this.kind = 1;
        // Pairs whose value arrays differ in size are both resampled at the union of their positions
        for (int i = 0; i < list.size(); i++) {
            // Each element must be a ValuePair whose halves are FloatSeries or null, or the casts
            // throw ClassCastException.
            ValuePair pair = (ValuePair) list.get(i);
            FloatSeries first = (FloatSeries) pair.first;
            FloatSeries second = (FloatSeries) pair.second;
            // Pairs with a null half, or with equally sized value arrays, are written back
            // unchanged.
            if (first != null && second != null) {
                float[] values1 = first.values;
                int length1 = values1.length;
                float[] values2 = second.values;
                if (length1 != values2.length) {
                    int length = values1.length + values2.length;
                    float[] values = new float[length];
                    System.arraycopy(values1, 0, values, 0, values1.length);
                    System.arraycopy(values2, 0, values, values1.length, values2.length);
                    Arrays.sort(values);
                    // Drop duplicates from the sorted values, keeping the unique ones at the front
                    float v = Float.NaN;
                    int o = 0;
                    for (int p = 0; p < length; p++) {
                        float element = values[p];
                        if (element != v) {
                            values[o] = element;
                            o += 1;
                            v = values[p];
                        }
                    }
                    float[] values3 = Arrays.copyOfRange(values, 0, o);
                    FloatSeries first2 = first.resample(values3);
                    FloatSeries second2 = second.resample(values3);
                    pair = new ValuePair(first2, second2);
                }
            }
            // Writes into the caller's list in place.
            list.set(i, pair);
        }
    }

    @Override
    public final BaseAnimation createAnimation() {
        // Kind 1 gives TypedAnimation(0), kinds 3 and 4 give TypedAnimation(1) and (2), and kind 2
        // gives VariantAnimation(0). Any unlisted value, negatives included, falls to
        // VariantAnimation(1).
        switch (this.kind) {
            case 0 -> {
                return new ListAnimation((List) this.items);
            }
            case 1 -> {
                return new TypedAnimation(0, (List) this.items);
            }
            case 2 -> {
                return new VariantAnimation(0, (List) this.items);
            }
            case 3 -> {
                return new TypedAnimation(1, (List) this.items);
            }
            case 4 -> {
                return new TypedAnimation(2, (List) this.items);
            }
            case 5 -> {
                return new KeyframeAnimation((List) this.items);
            }
            default -> {
                return new VariantAnimation(1, (List) this.items);
            }
        }
    }
}
