/*
 * Exposes to a bar renderer the data, the label-count limit, the label placement, shadow drawing,
 * and the inversion and transformer of each axis of the chart it draws.
 */
package exam.support;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

/**
 * What a bar renderer reads from its chart: the data, the settings and the transformer of an axis.
 */
public interface ChartContext {
    BarData getBarData();

    /** Above this many entries (times the zoom) no value labels are drawn. */
    int getMaxVisibleCount();

    /** True when value labels are drawn beyond the end of their bar, false when inside it. */
    boolean isInverted();

    /**
     * Asked per axis dependency, because the left and right axes are handled separately.
     */
    boolean isInvertedForAxis(YAxis.AxisDependency axis);

    DataTransformer getTransformer(YAxis.AxisDependency axis);

    /** True when each segment of a stacked bar gets its own label, false for one label per bar. */
    boolean isDrawValuesForWholeStackEnabled();

    boolean isDrawBarShadowEnabled();
}
