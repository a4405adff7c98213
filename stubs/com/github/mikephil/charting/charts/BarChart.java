// Stand-in for com.github.PhilJay:MPAndroidChart (not served by Maven Central): a bar chart with a
// left and a right value axis, bars at their x positions, x labels from the x axis formatter,
// the highlighted bar in its highlight colour with the marker over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    private YAxis valueAxis() {
        return mAxisRight.isEnabled() || !mAxisLeft.isEnabled() ? mAxisRight : mAxisLeft;
    }

    private float yMin() {
        YAxis axis = valueAxis();
        return axis.isAxisMinCustom() ? axis.getAxisMinimum() : 0f;
    }

    private float yMax() {
        YAxis axis = valueAxis();
        if (axis.isAxisMaxCustom()) return axis.getAxisMaximum();
        float max = mData == null ? 0f : mData.getYMax();
        return max <= 0f ? 1f : max;
    }

    private int entryCount() {
        int count = 0;
        if (mData != null) {
            for (IBarDataSet set : mData.getDataSets()) count = Math.max(count, set.getEntryCount());
        }
        return count;
    }

    private float xMin() {
        if (mXAxis.isAxisMinCustom()) return mXAxis.getAxisMinimum();
        return -0.5f;
    }

    private float xMax() {
        if (mXAxis.isAxisMaxCustom()) return mXAxis.getAxisMaximum();
        return entryCount() - 0.5f;
    }

    private float xToPixel(float x) {
        float span = xMax() - xMin();
        if (span == 0f) span = 1f;
        return mContentRect.left + (x - xMin()) / span * mContentRect.width();
    }

    private float yToPixel(float y) {
        float span = yMax() - yMin();
        if (span == 0f) span = 1f;
        return mContentRect.bottom - (y - yMin()) / span * mContentRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        YAxis axis = valueAxis();
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mGridPaint.setColor(axis.getGridColor());
        int labels = axis.getLabelCount();
        // Grid lines and value labels, evenly spaced over the value range.
        for (int i = 0; i < labels; i++) {
            float value = yMin() + (yMax() - yMin()) * i / (labels - 1);
            float y = yToPixel(value);
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
            if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
                String text = axis.getValueFormatter().getAxisLabel(value, axis);
                float x = axis == mAxisRight ? mContentRect.right + dp(4) : mContentRect.left - dp(4);
                mLabelPaint.setTextAlign(axis == mAxisRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x, y, mLabelPaint);
            }
        }
        // Bars.
        float step = mContentRect.width() / Math.max(1f, xMax() - xMin());
        float half = mData.getBarWidth() * step / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                boolean highlighted = mHighlight != null && mHighlight.getDataSetIndex() == s
                        && mHighlight.getX() == e.getX();
                mBarPaint.setColor(highlighted ? set.getHighLightColor() : set.getColor());
                float cx = xToPixel(e.getX());
                canvas.drawRect(cx - half, yToPixel(Math.max(e.getY(), yMin())), cx + half, yToPixel(yMin()), mBarPaint);
                Drawable icon = e.getIcon();
                if (icon != null) {
                    int size = (int) dp(8);
                    int top = (int) yToPixel(e.getY()) - size - (int) dp(2);
                    icon.setBounds((int) cx - size / 2, top, (int) cx + size / 2, top + size);
                    icon.draw(canvas);
                }
            }
        }
        // X labels.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            int count = mXAxis.getLabelCount();
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContentRect.top - dp(4) : mContentRect.bottom + dp(12);
            for (int i = 0; i < count; i++) {
                float value = xMin() + (xMax() - xMin()) * i / (count - 1);
                String text = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
                if (text != null && !text.isEmpty()) canvas.drawText(text, xToPixel(value), y, mLabelPaint);
            }
        }
        // Marker over the highlighted bar.
        if (mHighlight != null && mMarker != null) {
            Entry e = getEntryForHighlight(mHighlight);
            if (e != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, xToPixel(e.getX()), yToPixel(e.getY()));
            }
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        if (mData == null) return null;
        IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == highlight.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mData.isHighlightEnabled()) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(xToPixel(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
