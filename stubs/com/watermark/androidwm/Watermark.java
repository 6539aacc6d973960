package com.watermark.androidwm;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for androidwm's Watermark (not served): the watermarked image that WatermarkBuilder
 * made.
 */
public class Watermark {
    private final Bitmap output;

    Watermark(Bitmap output) {
        this.output = output;
    }

    public void setToImageView(ImageView imageView) {
        imageView.setImageBitmap(output);
    }
}
