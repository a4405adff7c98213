// Stand-in for com.github.PhilJay:MPAndroidChart (not served by Maven Central): the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
