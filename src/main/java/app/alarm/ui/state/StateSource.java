package app.alarm.ui.state;

/** The fixed value a value callback gives back (Lottie's LottieValueCallback value). */
public final class StateSource {
}
