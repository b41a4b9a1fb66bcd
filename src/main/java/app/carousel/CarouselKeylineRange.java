package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeylineRange extends CarouselKeyline {
   public final int mode;
   public final CarouselLayoutManager layoutManager;

   public CarouselKeylineRange(int value, CarouselLayoutManager layoutManager, int mode) {
      this.mode = mode;
      this.layoutManager = layoutManager;
      super(value);
   }

   /**
    * Mode 0 returns 0. Other modes return layoutManager.I().
    */
   public final int getEndPadding() {
      switch (this.mode) {
         case 0:
            return 0;
         default:
            return this.layoutManager.I();
      }
   }

   /**
    * This is the mirror of getEndPadding: mode 0 returns G(), and other modes return 0.
    */
   public final int getStartPadding() {
      switch (this.mode) {
         case 0:
            return this.layoutManager.G();
         default:
            return 0;
      }
   }
}
