package com.watermark.androidwm.bean;

/**
 * Stand-in for androidwm's WatermarkText (not served): the watermark's text and how it is drawn.
 * Size is in pixels per 360 pixels of image width, alpha 0..255, rotation in degrees.
 */
public class WatermarkText {
    private final String text;
    private int textColor = 0xFFFFFFFF;
    private int textAlpha = 255;
    private double textSize = 20;
    private double rotation;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        return this;
    }

    public WatermarkText setTextSize(double size) {
        this.textSize = size;
        return this;
    }

    public WatermarkText setRotation(double degrees) {
        this.rotation = degrees;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public double getTextSize() {
        return textSize;
    }

    public double getRotation() {
        return rotation;
    }
}
