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

    public float getBarSpace() {
        return barSpacePercent / 100f;
    }
}
