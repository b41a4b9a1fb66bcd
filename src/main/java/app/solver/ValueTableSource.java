package app.solver;

/** A goal row whose variables' strengths are read. */
public final class ValueTableSource {
}
