package com.velvitec.smartstudy.utility;

import exam.support.FloatValueFormatter;

public class MyValueFormatter implements FloatValueFormatter {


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
