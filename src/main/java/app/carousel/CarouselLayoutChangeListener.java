/*
 * Reacts to layout changes of a view by posting a DeferredRunnable, built with the carousel layout
 * manager and 14, to that view, but only when at least one of the four bounds has moved. Both mode
 * values take the same path.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
   public final int mode;
   public final CarouselLayoutManager layoutManager;

   public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int mode) {
      this.mode = mode;
      this.layoutManager = layoutManager;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      int mode = this.mode;
      CarouselLayoutManager layoutManager = this.layoutManager;
      switch (mode) {
         case 0:
            // getClass() throws NullPointerException here if the layout manager is null, before
            // anything is posted; unchanged bounds post nothing.
            layoutManager.getClass();
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
               view.post(new androidx.activity.DeferredRunnable(layoutManager, 14));
            }
            return;
         default:
            layoutManager.getClass();
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
               view.post(new androidx.activity.DeferredRunnable(layoutManager, 14));
            }
            return;
      }
   }
}
