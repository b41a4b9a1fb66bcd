package app.carousel;

/** What a carousel's layout goes along: its orientation. */
public abstract class CarouselKeyline {
   public final int orientation;

   public CarouselKeyline(int orientation) {
      this.orientation = orientation;
   }
}
