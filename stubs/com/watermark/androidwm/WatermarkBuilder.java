package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.watermark.androidwm.bean.WatermarkText;

/**
 * Stand-in for androidwm's WatermarkBuilder (not served): draws a WatermarkText's text, rotated
 * about the image centre, on a copy of the bitmap (tiled over all of it, or once in the middle)
 * and hands the result on as a Watermark. The source bitmap stays unchanged.
 */
public class WatermarkBuilder {
    private final Bitmap source;
    private boolean tiled;
    private WatermarkText style;

    private WatermarkBuilder(Bitmap source) {
        this.source = source;
    }

    public static WatermarkBuilder create(Context context, Bitmap bitmap) {
        return new WatermarkBuilder(bitmap);
    }

    public WatermarkBuilder setTileMode(boolean tiled) {
        this.tiled = tiled;
        return this;
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText style) {
        this.style = style;
        return this;
    }

    public Watermark getWatermark() {
        if (source == null) {
            return new Watermark(null);
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(style.getTextColor());
        paint.setAlpha(style.getTextAlpha());
        paint.setTextSize((float) Math.max(1, style.getTextSize() * w / 360));
        // Trailing line breaks count as empty lines, so they widen the gap between rows.
        String[] lines = style.getText().split("\n", -1);
        float lineHeight = paint.getFontSpacing();
        float tileWidth = 0;
        for (String line : lines) {
            tileWidth = Math.max(tileWidth, paint.measureText(line));
        }
        tileWidth += paint.getTextSize() * 2;
        float tileHeight = lines.length * lineHeight + paint.getTextSize();
        Canvas canvas = new Canvas(output);
        canvas.rotate((float) style.getRotation(), w / 2f, h / 2f);
        // Rotated rows must still cover the corners, so the grid spans the diagonal.
        float half = (float) Math.hypot(w, h) / 2;
        float startX = tiled ? w / 2f - half : (w - tileWidth) / 2;
        float startY = tiled ? h / 2f - half : (h - tileHeight) / 2;
        float endX = tiled ? w / 2f + half : startX;
        float endY = tiled ? h / 2f + half : startY;
        for (float y = startY; y <= endY; y += tileHeight) {
            for (float x = startX; x <= endX; x += tileWidth) {
                for (int i = 0; i < lines.length; i++) {
                    canvas.drawText(lines[i], x, y + (i + 1) * lineHeight, paint);
                }
            }
        }
        return new Watermark(output);
    }
}
