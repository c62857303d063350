// Stands in for MPAndroidChart 2.0's BarEntry (MPAndroidChart is not served): the value of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    /** The values of a stacked bar; null for a bar of one value. */
    private float[] vals;

    /** A stacked bar: its value is the sum of the stack's values. */
    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
    }

    public float[] getVals() {
        return vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }
}
