/*
 * Draws a circular progress ring: a filled disc, a full track circle and a rounded arc whose sweep
 * is progress over maxProgress. Colors and stroke width come from styled attributes with built-in
 * defaults, and setProgress triggers a redraw while setMaxProgress does not.
 */
package com.example.alarm.App.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tapovan.alarm.clock.app.R;

import attrs.Styleables;
import kotlin.jvm.internal.Intrinsics;

public final class CircularProgressView extends View {
    public int maxProgress;
    public float progress;
    public final Paint progressPaint;
    public float strokeWidth;
    public final Paint trackPaint;

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        // Radius is the smaller half-dimension minus half the stroke so the stroke stays inside
        // the view: a 200 by 100 view with stroke 20 gives centre (100, 50) and radius 50 - 10 =
        // 40.
        float radius = (centerX > centerY ? centerY : centerX) - (this.strokeWidth / 2);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.fgColor));
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawCircle(centerX, centerY, radius, this.trackPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 25 of 100 gives a
        // 90 degree sweep ending at the right side.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, -90.0f, (this.progress / this.maxProgress) * 360, false, this.progressPaint);
    }

    public final void setMaxProgress(int maxProgress) {
        // Does not invalidate; the new maximum shows on the next draw.
        this.maxProgress = maxProgress;
    }

    public final void setProgress(int value) {
        this.progress = (float) value;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    public CircularProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        this.progressPaint = paint;
        this.trackPaint = new Paint();
        this.strokeWidth = 20.0f;
        this.maxProgress = 100;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20.0f);
        paint.setColor(-16711936);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(20.0f);
        this.trackPaint.setColor(-7829368);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.circularProgressView, 0, 0);
        try {
            // Attribute indexes 0, 1 and 2 are track color, progress color and stroke width; each
            // missing attribute keeps the same default set above.
            int trackColor = attributes.getColor(0, -7829368);
            int progressColor = attributes.getColor(1, -16711936);
            float dimension = attributes.getDimension(2, 20.0f);
            this.strokeWidth = dimension;
            // The values are already held in locals, so recycling before applying them is allowed;
            // the catch recycles on failure and rethrows.
            attributes.recycle();
            paint.setStrokeWidth(dimension);
            paint.setColor(progressColor);
            this.trackPaint.setStrokeWidth(dimension);
            this.trackPaint.setColor(trackColor);
        } catch (Throwable th) {
            attributes.recycle();
            throw th;
        }
    }
}
