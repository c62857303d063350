// Stands in for MPAndroidChart 2.0's LineDataSet (MPAndroidChart is not served): a series drawn as a
// line with optional circles and a filled area below.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int[] circleColors = {Color.rgb(140, 234, 255)};
    private int circleHoleColor = Color.WHITE;
    private float lineWidth = 1f;
    private int fillColor = Color.rgb(140, 234, 255);
    private int animationDuration;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setCircleColors(int[] colors) {
        this.circleColors = colors;
    }

    public void setCircleColor(int color) {
        this.circleColors = new int[]{color};
    }

    public int getCircleColor(int index) {
        return circleColors[index % circleColors.length];
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        // Kept as given, whereas MPAndroidChart 2.0 clamps the width to a range and converts it
        // from dp to pixels.
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setAnimationDuration(int millis) {
        this.animationDuration = millis;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }
}
