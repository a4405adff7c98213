// Stand-in for com.github.PhilJay:MPAndroidChart (not served by Maven Central): a set of bars as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    int getHighLightColor();

    String getLabel();
}
