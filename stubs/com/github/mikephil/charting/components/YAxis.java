// Stands in for MPAndroidChart 2.0's YAxis (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis extends AxisBase {
    /** The side of the chart whose axis a data set is drawn against. */
    public enum AxisDependency { LEFT, RIGHT }

    /**
     * Never set here, so always false; the library has setInverted.
     */
    private boolean inverted = false;

    /** True when the axis grows downwards. */
    public boolean isInverted() {
        return inverted;
    }

    private ValueFormatter valueFormatter = String::valueOf;

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter != null ? formatter : String::valueOf;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter.getFormattedValue(value);
    }
}
