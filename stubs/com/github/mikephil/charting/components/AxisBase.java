// Stand-in for com.github.PhilJay:MPAndroidChart (not served by Maven Central): an axis: its range (set or taken from the data), label count, formatter and grid.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected float axisMinimum = 0f;
    protected float axisMaximum = 0f;
    protected boolean customAxisMin = false;
    protected boolean customAxisMax = false;
    protected int labelCount = 6;
    protected boolean forceLabels = false;
    protected boolean granularityEnabled = false;
    protected float granularity = 1f;
    protected boolean centerAxisLabels = false;
    protected boolean drawLabels = true;
    protected int gridColor = Color.GRAY;
    protected ValueFormatter valueFormatter;

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setCenterAxisLabels(boolean center) {
        centerAxisLabels = center;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new DefaultAxisValueFormatter(0);
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
