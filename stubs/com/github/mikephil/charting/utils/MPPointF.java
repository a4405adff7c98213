// Stand-in for com.github.PhilJay:MPAndroidChart (not served by Maven Central): a point in chart pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
