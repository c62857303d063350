// Stands in for MPAndroidChart 2.0's BarData (MPAndroidChart is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    /** Room between groups of bars, in parts of one bar's width. */
    private float groupSpace = 0.8f;

    /**
     * No setter in this stub; the library has setGroupSpace.
     */
    public float getGroupSpace() {
        return groupSpace;
    }

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
