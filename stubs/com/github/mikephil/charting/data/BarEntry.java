// Stands in for MPAndroidChart 2.0's BarEntry (MPAndroidChart is not served): the value of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
