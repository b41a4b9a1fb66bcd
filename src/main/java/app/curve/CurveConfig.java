/*
 * Groups curve settings, options and seven curve fields into one ContentSource. The no-argument
 * constructor leaves all nine fields null, and createContent returns null on every call, so
 * callers get no content from it.
 */
package app.curve;

import config.CurveSettings;
import content.Content;
import layer.Layer;
import model.ContentSource;
import scene.SceneData;
import scene.SceneView;

public final class CurveConfig implements ContentSource {
	public final CurveSettings settings;
	public final CurveOptions options;
	public final KeyframeCurves primaryCurve;
	public final PointCurves headerCurve;
	public final KeyframeCurves footerCurve;
	public final PointCurves leftCurve;
	public final PointCurves rightCurve;
	public final PointCurves topCurve;
	public final PointCurves bottomCurve;

	public boolean dirty = false;

	public CurveConfig() {
		this(null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Stores each argument as given with no null checks, so any of the nine may be null.
	 */
	public CurveConfig(CurveSettings settings, CurveOptions options, KeyframeCurves primaryCurve, PointCurves headerCurve, KeyframeCurves footerCurve, PointCurves leftCurve, PointCurves rightCurve, PointCurves topCurve, PointCurves bottomCurve) {
		this.settings = settings;
		this.options = options;
		this.primaryCurve = primaryCurve;
		this.headerCurve = headerCurve;
		this.footerCurve = footerCurve;
		this.leftCurve = leftCurve;
		this.rightCurve = rightCurve;
		this.topCurve = topCurve;
		this.bottomCurve = bottomCurve;
	}

	@Override
	public final Content createContent(SceneView curve, SceneData transform, Layer renderer) {
		return null;
	}
}
