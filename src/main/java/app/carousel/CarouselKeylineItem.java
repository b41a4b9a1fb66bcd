package app.carousel;

/** One keyline of a carousel, where the debug decoration draws a line. */
public final class CarouselKeylineItem {
}
