// Stands in for MPAndroidChart 2.0's ValueFormatter (MPAndroidChart is not served): turns a chart
// value into the text drawn for it.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
