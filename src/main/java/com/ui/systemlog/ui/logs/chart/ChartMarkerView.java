/*
 * Renders an inflated layout as a chart marker. The constructor inflates and lays out the layout
 * once, refreshContent re-measures it on each highlight, and draw(Canvas, float, float) places it
 * by translating the canvas. The horizontal place comes from getOffsetForDrawingAtPoint, which
 * clamps the set offset so the marker stays inside the chart held by a weak reference. Without a
 * chart, only the left edge is clamped. The returned offset is one reused instance, so its values
 * change on the next call.
 */
package com.ui.systemlog.ui.logs.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class ChartMarkerView extends RelativeLayout implements IMarker {
    /**
     * Base offset; setOffset replaces null with a zero point, so getOffset never returns null.
     */
    private MPPointF mOffset = new MPPointF();

    /**
     * Held weakly so the marker does not keep the chart alive; getChartView gives null if
     * setChartView was never called or the chart was collected.
     */
    private WeakReference<Chart> mWeakChart;

    /**
     * Scratch point reused on every draw and overwritten by each getOffsetForDrawingAtPoint call.
     */
    private MPPointF mOffset2 = new MPPointF();


    public ChartMarkerView(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }

    private void setupLayoutResource(int layoutResource) {
        // Inflating with this as root attaches the layout as a child; measuring unspecified and
        // laying out at 0,0 gives it its natural size before the first draw.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) {
        mOffset = offset;
        if (mOffset == null) {
            mOffset = new MPPointF();
        }
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<Chart>(chart);
    }


    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        MPPointF offset = getOffset();
        mOffset2.x = offset.x;
        mOffset2.y = offset.y;

        Chart chart = getChartView();

        float width = getWidth();
        float height = getHeight();

        // Keep the marker horizontally inside the chart bounds
        if (posX + mOffset2.x < 0) {
            // Example: posX 10 and offset.x -30 give -20, which is below 0, so x becomes -10 and
            // the left edge lands at 0.
            mOffset2.x = -posX;
        } else if (chart != null && posX + width + mOffset2.x > chart.getWidth()) {
            // Example: chart width 500, posX 450, marker width 100 and offset 0 give 550, which is
            // over 500, so x becomes -50 and the right edge lands at 500.
            mOffset2.x = chart.getWidth() - posX - width;
        }

        // The vertical offset ignores both posY and the configured offset.y.
        mOffset2.y = 40f;

        return mOffset2;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Re-measures and lays out at natural size on each highlight; the entry and highlight are
        // not read.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Save and restoreToCount keep the translation out of the chart's later drawing.
        int saveId = canvas.save();
        // Horizontal place is the touch x plus the clamped offset; the vertical shift is a fixed
        // -25 whatever posY is.
        canvas.translate(posX + offset.x, -25f);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
