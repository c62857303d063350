// Stands in for MPAndroidChart 2.0's BarDataSet (MPAndroidChart is not served): a series of bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Space left between bars, in percent of the room one bar has. */
    public void setBarSpacePercent(float percent) {
        this.barSpacePercent = percent;
    }

    private int barShadowColor = android.graphics.Color.rgb(215, 215, 215);

    public int getBarShadowColor() {
        return barShadowColor;
    }

    /** True when an entry holds a stack of values. */
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    /** Number of values of the largest stack, 1 for bars of one value. */
    public int getStackSize() {
        int size = 1;
        for (BarEntry e : getYVals()) {
            if (e.getVals() != null) {
                size = Math.max(size, e.getVals().length);
            }
        }
        return size;
    }

    public float getBarSpace() {
        return barSpacePercent / 100f;
    }
}
