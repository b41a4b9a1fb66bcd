/*
 * Draws debug keylines on top of a carousel's RecyclerView, since onDrawOver runs after the items
 * are drawn. For each keyline item it sets the shared paint's colour and width, asks
 * CarouselOrientationHelper for padding and mode, and draws one line along the matching edge of
 * the carousel.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
   public final Paint paint;
   /**
    * Starts as an empty unmodifiable list, so nothing is drawn until a caller assigns a new list.
    */
   public List<CarouselKeylineItem> keylines = Collections.unmodifiableList(new ArrayList<>());

   public CarouselDebugDecoration() {
      Paint paint = new Paint();
      this.paint = paint;
      paint.setStrokeWidth(5.0F);
      paint.setColor(Color.MAGENTA);
   }

   @Override
   public final void onDrawOver(Canvas canvas, RecyclerView view, RecyclerView.State state) {
      Paint paint = this.paint;
      // This resource dimension replaces the constructor's width of 5 on every draw.
      paint.setStrokeWidth(view.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

      for (CarouselKeylineItem item : keylines) {
         item.getClass();
         // Blend of magenta and blue at a ratio of zero
         float inverseRatio = 1.0F - 0.0F;
         float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * inverseRatio;
         float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * inverseRatio;
         float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * inverseRatio;
         float blue = Color.blue(Color.MAGENTA) * inverseRatio;
         // With the blue weight at zero, each channel comes out as magenta's (alpha 255, red 255,
         // green 0, blue 255), so every line is magenta.
         paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0F + blue)));
         boolean horizontal = ((CarouselLayoutManager) view.getLayoutManager()).isHorizontal();
         float startY = 0.0F;
         item.getClass();
         CarouselLayoutManager layoutManager = (CarouselLayoutManager) view.getLayoutManager();
         float endY;
         float startX;
         float endX;
         if (horizontal) {
            // of() gives mode 1 for a horizontal manager, so this is the top padding and the
            // switch below takes its default arm. The line runs at x = 0 from paddingTop down to
            // height minus paddingBottom; for example, top 8, height 400 and bottom 16 give a line
            // from 8 to 384.
            startY = CarouselOrientationHelper.of(layoutManager).getEndPadding();
            CarouselOrientationHelper range = CarouselOrientationHelper.of((CarouselLayoutManager) view.getLayoutManager());
            RecyclerView.LayoutManager rangeManager = range.layoutManager;
            int edge;
            // The edge is the height in mode 0 and the height less the bottom padding in other modes.
            switch (range.mode) {
               case 0:
                  edge = rangeManager.getHeight();
                  break;
               default:
                  edge = rangeManager.getHeight() - rangeManager.getPaddingBottom();
                  break;
            }
            endY = edge;
            startX = 0.0F;
            endX = 0.0F;
         } else {
            // A vertical manager gives mode 0, so this is the left padding and the edge is width
            // minus right padding, giving a line at y = 0 from paddingLeft to that edge.
            startX = CarouselOrientationHelper.of(layoutManager).getStartPadding();
            CarouselOrientationHelper range = CarouselOrientationHelper.of((CarouselLayoutManager) view.getLayoutManager());
            RecyclerView.LayoutManager rangeManager = range.layoutManager;
            int edge;
            // The edge is the width less the right padding in mode 0 and the width in other modes.
            switch (range.mode) {
               case 0:
                  edge = rangeManager.getWidth() - rangeManager.getPaddingRight();
                  break;
               default:
                  edge = rangeManager.getWidth();
                  break;
            }
            endX = edge;
            endY = 0.0F;
         }

         canvas.drawLine(startX, startY, endX, endY, paint);
      }
   }
}
