package com.velvitec.smartstudy.utility;

import com.github.mikephil.charting.utils.ValueFormatter;

public class MyValueFormatter implements ValueFormatter {


    /**
     * Used for chart labels; for example, 2.5 shows "3" and -2.5 shows "-2", because ties round
     * upward.
     */
    @Override
    public String getFormattedValue(float value) {
        // Rounds the value to the nearest whole number
        return ""+Math.round(value);
    }
}
