/*
 * Draws a movable ring-and-cross marker over its parent view. Its position is stored as a centre
 * that starts unset and falls back to the parent's middle. moveBy shifts that centre by relative
 * amounts and clamps it to the parent's bounds. setColor repaints the marker in a given RGB
 * colour.
 */
package com.jalrolin.tool.toolsbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's cross-hair. It covers the picture area (its parent, as large as the image
 * view below it) and draws a ring with cross lines around its centre, which touches move by their
 * deltas; get_x()/get_y() give that centre in the picture area's coordinates.
 */
public class SelectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means the centre has not been moved yet. Clamped values are never negative, so once
     * moveBy runs, the fallback never applies again.
     */
    private float centerX = -1;
    private float centerY = -1;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke converted to pixels; for example, density 3 gives 6 px.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** Moves the centre by (dx, dy), kept inside the picture area. */
    public void moveBy(float dx, float dy) {
        // The parent must be a View, which the cast assumes. Its size at the moment of the call
        // sets the bounds.
        View area = (View) getParent();
        // For example, with a parent width of 1000 and the centre at 500: dx 600 gives min(1000,
        // 1100) = 1000, and dx -700 gives max(0, -200) = 0.
        centerX = Math.max(0, Math.min(area.getWidth(), get_x() + dx));
        centerY = Math.max(0, Math.min(area.getHeight(), get_y() + dy));
        invalidate();
    }

    /** The centre starts in the middle of the picture area, even while this view is gone. */
    public float get_x() {
        // Before layout the parent width is 0, so the fallback centre is 0 until the parent has
        // been measured.
        return centerX < 0 ? ((View) getParent()).getWidth() / 2f : centerX;
    }

    public float get_y() {
        return centerY < 0 ? ((View) getParent()).getHeight() / 2f : centerY;
    }

    public void setColor(int red, int green, int blue) {
        // Color.rgb keeps only the low 8 bits of each component, so the inputs should already be
        // in 0 to 255.
        paint.setColor(Color.rgb(red, green, blue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 12 dp and each cross line reaches two radii from the centre. At density 2
        // the ring has a 24 px radius and the lines span 96 px.
        float radius = 12 * getResources().getDisplayMetrics().density;
        float x = get_x();
        float y = get_y();
        canvas.drawCircle(x, y, radius, paint);
        canvas.drawLine(x - 2 * radius, y, x + 2 * radius, y, paint);
        canvas.drawLine(x, y - 2 * radius, x, y + 2 * radius, paint);
    }
}
