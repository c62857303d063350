// Stands in for MPAndroidChart 2.0's FillFormatter (MPAndroidChart is not served): gives the y value
// down to which the area under a line is filled.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public interface FillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY);
}
