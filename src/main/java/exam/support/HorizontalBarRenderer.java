package exam.support;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Buffers bars that run sideways: each quad is (value, row top, value, row bottom), so the value
 * lies on the x axis and the entry's row on the y axis.
 */
public class HorizontalBarRenderer extends BarRenderer {

    public HorizontalBarRenderer(int chunks, float groupSpace, int seriesCount, boolean stacked) {
        super(chunks, groupSpace, seriesCount, stacked);
    }

    @Override
    public void buildBars(List<BarEntry> bars) {
        float count = bars.size() * countScale;
        // Half the padding is taken off each side of the row.
        float pixelOffset = padding / 2;
        // Only the first size * countScale entries are buffered: 10 bars at countScale 0.5 gives
        // 5.
        for (int i = 0; i < count; i++) {
            BarEntry entry = bars.get(i);
            int xIndex = entry.getXIndex();
            float x = xIndex * seriesCount + offset + barWidth * xIndex + barWidth / 2;
            // The row spans one unit around x, narrowed by the padding. With x = 2.5 and padding
            // 0.2 it runs from 2.1 to 2.9.
            float top = x - 0.5f + pixelOffset;
            float bottom = x + 0.5f - pixelOffset;
            float[] stackedValues = entry.getVals();
            if (stacked && stackedValues != null) {
                // Segments follow each other from the bar's total back towards zero.
                float onTop = entry.getVal();
                for (float value : stackedValues) {
                    // With vals {3, 2} and total 5 the bars reach 5, then 2. Each bar is drawn
                    // from zero, so later ones cover the start of earlier ones.
                    onTop -= value;
                    addBar(value + onTop, top, bottom);
                }
            } else {
                addBar(entry.getVal(), top, bottom);
            }
        }
        finish();
    }

    /** One bar from zero to value, its value side scaled by the y phase. */
    private void addBar(float value, float top, float bottom) {
        // Zero gives both sides 0; a negative value fills only the left side.
        float right = value >= 0 ? value * scale : 0;
        float left = value <= 0 ? value * scale : 0;
        // An inverted axis maps the sides mirrored, so they are passed in swapped order.
        if (inverted) {
            addQuad(right, top, left, bottom);
        } else {
            addQuad(left, top, right, bottom);
        }
    }
}
