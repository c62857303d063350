// Stands in for MPAndroidChart 2.0's DataSet (MPAndroidChart is not served): a labelled series of
// entries with its colours and value formatter.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter = String::valueOf;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Stays LEFT: this stub has no setAxisDependency, which MPAndroidChart offers.
     */
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public List<T> getYVals() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Colours given as resource ids, resolved through the context. */
    public void setColors(int[] colorIds, Context context) {
        colors.clear();
        for (int id : colorIds) {
            colors.add(context.getResources().getColor(id));
        }
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter != null ? formatter : String::valueOf;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    private int valueTextColor = Color.BLACK;
    private android.graphics.Typeface valueTypeface;
    private float valueTextSize = 17f;

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTypeface(android.graphics.Typeface typeface) {
        this.valueTypeface = typeface;
    }

    public android.graphics.Typeface getValueTypeface() {
        return valueTypeface;
    }

    /** Size of the value labels in pixels. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public float getYMax() {
        // Starting at 0, an all-negative series gives 0 here, unlike MPAndroidChart 2.0, which
        // gives its largest entry value.
        float max = 0f;
        for (T e : entries) {
            max = Math.max(max, e.getVal());
        }
        return max;
    }

    public float getYMin() {
        // Likewise, an all-positive series gives 0 here rather than its smallest entry value.
        float min = 0f;
        for (T e : entries) {
            min = Math.min(min, e.getVal());
        }
        return min;
    }
}
