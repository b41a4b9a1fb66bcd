/*
 * Wraps a list in the animatable base, passing 2, and turns the stored items into a
 * PointAnimation.
 */
package app.curve;

import animation.PointAnimation;
import base.AnimatableValue;

import java.util.ArrayList;
import java.util.List;

public final class PointCurves extends AnimatableValue {
	public PointCurves(ArrayList list) {
		super(list, 2);
	}

	@Override
	public final PointAnimation createAnimation() {
		return new PointAnimation((List) this.items);
	}
}
