package app.state;

/** Runs composable code. */
public interface Composer {
}
