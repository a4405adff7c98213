package com.privovio.basebusiness.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;

/**
 * A bar chart inside a swiping pager: while a finger is on the chart, the pager keeps out, so
 * dragging across the bars moves the highlight instead of the page.
 */
public class BarChartInViewPager extends BarChart {

    public BarChartInViewPager(Context context) {
        super(context);
    }

    public BarChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartInViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
