// Stand-in for com.github.PhilJay:MPAndroidChart (not served by Maven Central): a labelled list of bars with their colour and highlight colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int highLightColor = Color.BLACK;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
