package com.ui.systemlog.ui.logs.chart

import android.content.Context

/**
 * The logs chart's marker: the chart marker view over the given layout, shown at the highlighted bar.
 */
class MyMarkerView(context: Context, layoutResource: Int) : ChartMarkerView(context, layoutResource)
