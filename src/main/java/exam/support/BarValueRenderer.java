/*
 * Renders horizontal bar charts. initBuffers sizes one vertex buffer per data set, drawDataSet
 * fills that buffer from the entries, maps it to pixels and paints each bar with an optional
 * full-width shadow, and drawValues paints value labels beside each bar or each stack segment.
 * Entries run down the vertical axis and values along the horizontal one, so label offsets are
 * horizontal and labelOffset only centers text vertically. The animator's phaseX limits how many
 * entries are drawn, and phaseY scales how far the values reach. drawValues sets the shared
 * labelOffset for each data set before drawValue reads it.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.List;

public class BarValueRenderer extends SeriesRenderer {

    /**
     * Vertical shift added to every label's y in drawValue. drawValues sets it to half the text
     * height of "10" for each data set, so it stays 0 until values are first drawn.
     */
    public float labelOffset = 0.f;


    public BarValueRenderer(ChartContext chart, ChartAnimation animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // With left alignment, a label's x is where its text starts, and the offsets in drawValues
        // rely on that.
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
    @Override
    public boolean isReadyToDraw() {
       // Labels are drawn only while the entry count is below maxVisibleCount times the vertical
       // zoom; with a max of 100 at scale 2, up to 199 entries get labels.
       BarData barData = chart.getBarData();
       float maxVC = chart.getMaxVisibleCount();
       float[] values = new float[9];
       // The touch matrix yields nine values, and only its vertical scale enters the limit.
       viewPortHandler.touchMatrix.getValues(values);
       float scaleY = values[Matrix.MSCALE_Y];
        return (barData.getEntryCount() < maxVC * scaleY);
    }

    @Override
    public void initBuffers() {

        BarData barData = chart.getBarData();
        // There is one buffer per data set, in data set order. This must run before drawDataSet,
        // which reads barBuffers[index].
        barBuffers = new HorizontalBarRenderer[barData.getDataSetCount()];

        for (int i = 0; i < barBuffers.length; i++) {
            BarDataSet set = barData.getDataSetByIndex(i);
            int count = set.getEntryCount();
            // Each bar takes four floats, its rectangle's coordinates, and a stacked entry holds
            // one bar per stack value. So 10 entries with stack size 3 need 10 * 4 * 3 = 120
            // floats.
            int bumpFactor = 4 * set.getStackSize();
            barBuffers[i] = new HorizontalBarRenderer(count
                    * bumpFactor,
                    barData.getGroupSpace(), barData.getDataSetCount(),
                    set.isStacked());
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        if (!isReadyToDraw())
            return;
        List<BarDataSet> dataSets = chart.getBarData().getDataSets();
        // A 5 dp gap between a bar's end and its label, converted to pixels for the screen
        // density.
        float dx = ChartUtils.convertDpToPixel(5f);
        boolean isInverted = chart.isInverted();
        // Labels start at their anchor whether or not the chart is inverted, since the x offsets
        // computed below already account for the text width.
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {
            BarDataSet dataSet = dataSets.get(i);
            if (!dataSet.isVisible()) {
                continue;
            }
            boolean isInverse = chart.isInvertedForAxis(dataSet.getAxisDependency());
            applyLabelStyle(dataSet);
            // Measured per data set after that set's label style is applied to the paint, so the
            // centering uses that set's text metrics.
            labelOffset = ChartUtils.calcTextHeight(textPaint, "10") / 2.f;
            ValueFormatter formatter = dataSet.getValueFormatter();
            DataTransformer trans = chart.getTransformer(dataSet.getAxisDependency());
            List<BarEntry> entries = dataSet.getYVals();
            // Holds one x,y pixel pair per entry, so the pair at j and j + 1 belongs to entry j /
            // 2.
            float[] valuePoints = transformValues(trans, entries, i);
            if (!chart.isDrawValuesForWholeStackEnabled()) {
                // phaseX scales how much of the array is walked, so at phase 0.5 only the first
                // half of the entries get labels. The first point below the content bottom ends
                // the loop for this whole data set.
                for (int j = 0; j < valuePoints.length * animator.getPhaseX(); j += 2) {
                    if (!viewPortHandler.isInBoundsX(valuePoints[j]))
                        continue;
                    if (!viewPortHandler.isInBoundsBottom(valuePoints[j + 1]))
                        break;
                    if (!viewPortHandler.isInBoundsTop(valuePoints[j + 1]))
                        continue;
                    float value = entries.get(j / 2).getVal();
                    String s = formatter.getFormattedValue(value);
                    float textWidth = ChartUtils.calcTextWidth(textPaint, s);
                    // For a positive value on a non-inverted chart, the label ends dx before the
                    // bar's end. A negative value uses y, which despite its name is also a
                    // horizontal offset and starts the label dx past the end. With textWidth 20
                    // and dx 5, x = -25 and y = 5.
                    float x = isInverted ? dx : -(textWidth + dx);
                    float y = isInverted ? -(textWidth + dx) : dx;
                    // On an inverted axis each offset is mirrored around the text, so the sides
                    // swap: x = 25 - 20 = 5 and y = -5 - 20 = -25.
                    if (isInverse) {
                        x = -x - textWidth;
                        y = -y - textWidth;
                    }
                    drawValue(canvas, s, valuePoints[j] + (value >= 0 ? x : y), valuePoints[j + 1]);
                }
            } else {
                // Entries whose getVals is null take the same path as the plain loop. Entries with
                // stack values get one label per segment, placed at that segment's end.
                for (int j = 0; j < (valuePoints.length - 1) * animator.getPhaseX(); j += 2) {
                    BarEntry barEntry = entries.get(j / 2);
                    float[] allValues = barEntry.getVals();
                    if (allValues == null) {
                        if (!viewPortHandler.isInBoundsX(valuePoints[j]))
                            continue;
                        if (!viewPortHandler.isInBoundsBottom(valuePoints[j + 1]))
                            break;
                        if (!viewPortHandler.isInBoundsTop(valuePoints[j + 1]))
                            continue;
                        float value = barEntry.getVal();
                        String s = formatter.getFormattedValue(value);
                        float textWidth = ChartUtils.calcTextWidth(textPaint, s);
                        float x = isInverted ? dx : -(textWidth + dx);
                        float y = isInverted ? -(textWidth + dx) : dx;
                        if (isInverse) {
                            x = -x - textWidth;
                            y = -y - textWidth;
                        }
                        drawValue(canvas, s, valuePoints[j] + (barEntry.getVal() >= 0.f ? x : y), valuePoints[j + 1]);
                    } else {
                        float[] transformed = new float[allValues.length * 2];
                        float posY = barEntry.getVal();
                        // Computes the end of each segment, working down from the total. At phaseY
                        // 1, a total of 6 with vals {1, 2, 3} fills the even slots with 6, 5 and
                        // 3. The odd slots stay 0, because the labels reuse the entry's own y from
                        // valuePoints.
                        for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {
                            float y = allValues[idx];
                            posY -= y;
                            transformed[k] = (posY + y) * animator.getPhaseY();
                        }
                        trans.pointValuesToPixel(transformed);
                        for (int k = 0; k < transformed.length; k += 2) {
                            float value = allValues[k / 2];
                            String s = formatter.getFormattedValue(value);
                            float textWidth = ChartUtils.calcTextWidth(textPaint, s);
                            float x = isInverted ? dx : -(textWidth + dx);
                            float y = isInverted ? -(textWidth + dx) : dx;
                            if (isInverse) {
                                x = -x - textWidth;
                                y = -y - textWidth;
                            }
                            float sx = transformed[k] + (value >= 0 ? x : y);
                            float sy = valuePoints[j + 1];
                            // Bounds are checked per segment after offsetting. A break here only
                            // ends this entry's segments, and the outer loop goes on with the next
                            // entry.
                            if (!viewPortHandler.isInBoundsX(sx))
                                continue;
                            if (!viewPortHandler.isInBoundsBottom(sy))
                                break;
                            if (!viewPortHandler.isInBoundsTop(sy))
                                continue;
                            drawValue(canvas, s, sx, sy);
                        }
                    }
                }
            }
        }
    }
    /**
     * Sets the bar rectangle from the x position and the value range, then maps it to pixels.
     */
    @Override
    public void buildBarRect(float xPosition, float lower, float upper, float barWidth, DataTransformer trans) {
        // The bar fills the unit-wide slot around xPosition, minus barWidth on each side:
        // xPosition 3 with barWidth 0.1 spans 2.6 to 3.4.
        float left = xPosition - 0.5f + barWidth;
        float right = xPosition + 0.5f - barWidth;
        // top takes the larger bound and bottom the smaller, so lower 5 and upper 2 give top 5 and
        // bottom 2. The value bounds go into rectBuffer's first and third slots and the position
        // into its second and fourth.
        float top = lower >= upper ? lower : upper;
        float bottom = lower <= upper ? lower : upper;
        rectBuffer.set(top, left, bottom, right);
        trans.rectValueToPixel(rectBuffer, animator.getPhaseY());
    }

    @Override
    public void drawDataSet(Canvas canvas, BarDataSet barDataSet, int index) {
        DataTransformer trans = chart.getTransformer(barDataSet.getAxisDependency());
        prepareTransformer(trans);
        shadowPaint.setColor(barDataSet.getBarShadowColor());
        float phaseX = animator.getPhaseX();
        float phaseY = animator.getPhaseY();
        List<BarEntry> originalBarEntries = barDataSet.getYVals();
        BarRenderer barBfr = barBuffers[index];
        // The buffer built in initBuffers is reused on every call. Its phases, spacing, data set
        // offset and inversion are set here, before buildBars fills the vertices from the entries.
        barBfr.setPhases(phaseX, phaseY);
        barBfr.setPadding(barDataSet.getBarSpace());
        barBfr.setOffset(index);
        barBfr.setInverted(chart.isInvertedForAxis(barDataSet.getAxisDependency()));
        barBfr.buildBars(originalBarEntries);
        // Converts the vertices in place from chart values to pixels. Each group of four is then
        // the left, top, right and bottom of one bar.
        trans.pointValuesToPixel(barBfr.vertices);
        for (int i = 0; i < barBfr.size(); i += 4) {
            // A bar whose bottom edge lies past the content bottom ends the loop, while a bar
            // whose top lies above the content top is only skipped.
            if (!viewPortHandler.isInBoundsBottom(barBfr.vertices[i + 3]))
                break;
            if (!viewPortHandler.isInBoundsTop(barBfr.vertices[i + 1]))
                continue;

            if (chart.isDrawBarShadowEnabled()) {
                canvas.drawRect(
                        viewPortHandler.getContentLeft(),
                        barBfr.vertices[i + 1],
                        viewPortHandler.getContentRight(),
                        barBfr.vertices[i + 3],
                        shadowPaint);
            }
            // i / 4 turns the vertex index into the bar index, so the fourth bar (i = 12) takes
            // color 3.
            fillPaint.setColor(barDataSet.getColor(i / 4));
            canvas.drawRect(
                    barBfr.vertices[i],
                    barBfr.vertices[i + 1],
                    barBfr.vertices[i + 2],
                    barBfr.vertices[i + 3],
                    fillPaint);
        }
    }

    @Override
    public float[] transformValues(DataTransformer trans, List<BarEntry> entries, int dataSetIndex) {
        // Returns one x,y pixel pair per entry, with values scaled by phaseY.
        return trans.generateTransformedValuesBar(
                entries,
                dataSetIndex,
                chart.getBarData(),
                animator.getPhaseY());
    }
    @Override
    public void drawValue(Canvas c, String valueText, float x, float y) {
        // Every label, plain or stacked, passes through here, so all of them shift by the same
        // labelOffset.
        super.drawValue(c, valueText, x, y + labelOffset);
    }
}
