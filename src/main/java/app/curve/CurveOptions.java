package app.curve;

/** Part of an animation's model that the curves keep without reading it. */
public final class CurveOptions {
}
