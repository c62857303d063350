/*
 * Formats chart values as decimal strings with grouping separators and a fixed number of fraction
 * digits chosen at construction.
 */
package exam.support;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class DecimalValueFormatter implements ValueFormatter {

    public DecimalFormat format;

    public DecimalValueFormatter(int digits) {
        StringBuffer b = new StringBuffer();
        // For digits 2 this builds ".00", giving the pattern ###,###,###,##0.00; digits of 0 or
        // less add no fraction part.
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }

        this.format = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
