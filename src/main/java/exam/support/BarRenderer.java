/*
 * Turns bar chart entries into rectangle coordinates, four floats per bar or bar segment, appended
 * to the inherited vertices buffer. buildBars does all the work in one pass. For each entry it
 * finds a horizontal centre from the entry index, the series spacing, offset and barWidth. It then
 * emits one rectangle for a plain bar, or one per value for a stacked entry. The inverted flag
 * only changes the order in which the vertical ends are passed to addQuad. The setters and public
 * fields set layout state that the next buildBars call reads, and the pass ends with finish().
 */
package exam.support;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Buffers the coordinates of bars built from a list of entries.
 */
public class BarRenderer extends BufferedRenderer<BarEntry> {

    /**
     * Added once per preceding entry when spacing bar centres, and half of it shifts every centre
     * right.
     */
    public float barWidth;
    /**
     * Half of this is trimmed from each side of a bar, so the drawn width is 1 minus padding.
     */
    public float padding = 0;
    /**
     * One less than this is added per entry index, leaving gaps for the other series between bars.
     */
    public int seriesCount;
    public int offset = 0;
    public boolean inverted = false;
    /**
     * When true, entries that carry a values array are drawn as one rectangle per value instead of
     * one bar.
     */
    public boolean stacked;

    /**
     * padding, offset and inverted keep their field defaults here and are changed only through the
     * setters or the public fields.
     */
    public BarRenderer(int chunks, float barWidth, int seriesCount, boolean stacked) {
        super(chunks);
        this.barWidth = barWidth;
        this.seriesCount = seriesCount;
        this.stacked = stacked;
    }

    /**
     * Writes two corners and moves vertexCount on by four, so each quad takes exactly four
     * consecutive slots in the buffer.
     */
    public void addQuad(float x1, float y1, float x2, float y2) {
        vertices[vertexCount++] = x1;
        vertices[vertexCount++] = y1;
        vertices[vertexCount++] = x2;
        vertices[vertexCount++] = y2;
    }

    public void buildBars(List<BarEntry> bars) {
        // The loop bound is the list size scaled by countScale, so a scale below 1 renders only a
        // leading share of the entries.
        float count = bars.size() * countScale;
        int seriesPosition = seriesCount - 1;
        float pixelOffset = padding / 2;
        float horizontalOffset = barWidth / 2;
        for (int i = 0; i < count; i++) {
            BarEntry entry = bars.get(i);
            // Example with xIndex 2, i 1, seriesCount 3, offset 0 and barWidth 0.8 gives 2 + 2 + 0
            // + 0.8 + 0.4 = 5.2.
            float x = entry.getXIndex() + i * seriesPosition + offset + (barWidth * i) + horizontalOffset;
            float y = entry.getVal();
            float[] stackedValues = entry.getVals();

            // Inverted bars pass their top and bottom in swapped order
            if (inverted) {
                if (stacked && stackedValues != null) {
                    float onTop = entry.getVal();
                    for (int j = 0; j < stackedValues.length; j++) {
                        float height = stackedValues[j];
                        onTop -= height;
                        height += onTop;
                        float y1 = height >= 0 ? height : 0;
                        float y2 = height <= 0 ? height : 0;
                        float x1 = x - 0.5f + pixelOffset;
                        float x2 = x + 0.5f - pixelOffset;
                        if (y2 > 0) {
                            y2 = y2 * scale;
                        } else {
                            y1 = y1 * scale;
                        }
                        addQuad(x1, y2, x2, y1);
                    }
                } else {
                    float x1 = x - 0.5f + pixelOffset;
                    float x2 = x + 0.5f - pixelOffset;
                    float y1 = y >= 0 ? y : 0;
                    float y2 = y <= 0 ? y : 0;
                    if (y2 > 0) {
                        y2 = y2 * scale;
                    } else {
                        y1 = y1 * scale;
                    }
                    addQuad(x1, y2, x2, y1);
                }
            } else {
                if (stacked && stackedValues != null) {
                    // onTop starts at the total and loses one value per pass, so each segment runs
                    // from zero up to what remains. For total 5 and values {2, 3} the tops are 5,
                    // then 3.
                    float onTop = entry.getVal();
                    for (int j = 0; j < stackedValues.length; j++) {
                        float width = stackedValues[j];
                        onTop -= width;
                        float height = width + onTop;
                        float x1 = x - 0.5f + pixelOffset;
                        float x2 = x + 0.5f - pixelOffset;
                        float y1 = height >= 0 ? height : 0;
                        float y2 = height <= 0 ? height : 0;
                        // Only the non-zero end is multiplied by scale, because the other end is
                        // clamped to 0 and scaling it would change nothing.
                        if (height > 0) {
                            y1 = y1 * scale;
                        } else {
                            y2 = y2 * scale;
                        }
                        addQuad(x1, y1, x2, y2);
                    }
                } else {
                    float x1 = x - 0.5f + pixelOffset;
                    float x2 = x + 0.5f - pixelOffset;
                    float y1 = y >= 0 ? y : 0;
                    float y2 = y <= 0 ? y : 0;
                    if (y1 > 0) {
                        y1 = y1 * scale;
                    } else {
                        y2 = y2 * scale;
                    }
                    addQuad(x1, y1, x2, y2);
                }
            }
        }
        // Called once after every quad of this pass has been written.
        finish();
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
