package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends CarouselKeyline {
   public final int mode;
   public final CarouselLayoutManager layoutManager;

   public CarouselOrientationHelper(int value, CarouselLayoutManager layoutManager, int mode) {
      super(value);
      this.mode = mode;
      this.layoutManager = layoutManager;
   }

   /** The layout manager's orientation helper: mode 0 goes down the list, 1 across it. */
   public static CarouselOrientationHelper of(CarouselLayoutManager layoutManager) {
      return new CarouselOrientationHelper(layoutManager.getOrientation(), layoutManager, layoutManager.isHorizontal() ? 1 : 0);
   }

   /**
    * Mode 0 returns 0. Other modes return the layout manager's top padding.
    */
   public final int getEndPadding() {
      switch (this.mode) {
         case 0:
            return 0;
         default:
            return this.layoutManager.getPaddingTop();
      }
   }

   /**
    * This is the mirror of getEndPadding: mode 0 returns the left padding, and other modes return 0.
    */
   public final int getStartPadding() {
      switch (this.mode) {
         case 0:
            return this.layoutManager.getPaddingLeft();
         default:
            return 0;
      }
   }
}
