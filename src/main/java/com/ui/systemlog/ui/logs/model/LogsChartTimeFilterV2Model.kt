/*
 * Binds an Epoxy row that shows a log-count bar chart under a tab bar with day, week, month and
 * three-month ranges, or under a custom time label instead. bind() replaces the context and
 * barChart fields with the bound view's values, refreshes the header and wires its clicks to the
 * callback lambdas. It then shows either the empty layout or the chart. On first use it configures
 * the chart through initChart, which also draws an empty time-based frame via setChartEmpty. While
 * loading is true it shows a progress view; otherwise showContent turns logs into one bar per
 * entry. The model is also the chart's selection listener, which puts an icon on the selected bar.
 */
package com.ui.systemlog.ui.logs.model

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogLogChartTimeFilterV2Binding
import com.ui.systemlog.ui.logs.chart.ChartMarkerView
import com.ui.systemlog.ui.logs.chart.DefaultXAxisValueFormatter
import com.ui.systemlog.ui.logs.chart.DivideXAxisValueFormatter
import com.ui.systemlog.ui.logs.chart.MyMarkerView
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max

/**
 * The selection callbacks read barChart and context, so they depend on bind() having assigned both
 * from the bound view.
 */
@EpoxyModelClass
abstract class LogsChartTimeFilterV2Model :
    ViewBindingEpoxyModelWithHolder<SystemlogLogChartTimeFilterV2Binding>(),
    OnChartValueSelectedListener {

    /**
     * Whatever value is passed in is overwritten in bind() with the bound root view's context.
     */
    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    var showCustomTimeFilter = false

    @EpoxyAttribute
    var customTimeFilter = ""

    /**
     * Reassigned to the binding's chart in bind(); showContent and the selection callbacks draw
     * through this reference.
     */
    @EpoxyAttribute
    lateinit var barChart: BarChart

    @EpoxyAttribute
    var showTimeFilter = false

    /**
     * While true, bind() shows the progress view and skips showContent, so the chart keeps its
     * previous or empty-frame content.
     */
    @EpoxyAttribute
    var loading = true

    @EpoxyAttribute
    var logs: List<LogEntryData>? = null

    @EpoxyAttribute
    var logsEmpty = true

    /**
     * Together with the chart's description flag, this decides whether bind() runs the one-time
     * chart setup.
     */
    @EpoxyAttribute
    var first = true

    /**
     * Range index 0 to 3 means day, week, month and three months; it selects the checked tab, the
     * x label count, the since window and the axis formatters.
     */
    @EpoxyAttribute
    var logRange = 0

    @EpoxyAttribute
    var logsCount = 0

    @EpoxyAttribute
    var logTypeTip = ""

    @EpoxyAttribute
    var onTimeFilterClick: (() -> Unit)? = null

    @EpoxyAttribute
    var onLogRangeChanged: ((range: Int) -> Unit)? = null

    @EpoxyAttribute
    var onEmptyClick: (() -> Unit)? = null

    private val logger: Logger = LoggerManager.get().getLogger("ui", "LogsChartModel")

    override fun SystemlogLogChartTimeFilterV2Binding.bind() {

        // These two fields must be set before initChart and showContent, which both read them.
        context = root.context
        barChart = chart
        chart.setLogEnabled(true)
        refreshTopRangeLayout()
        initRangeClickListener()
        chart.isVisible = !logsEmpty
        emptyLayout.root.isVisible = logsEmpty
        emptyLayout.root.setOnClickListener {
            onEmptyClick?.invoke()
        }
        // For an empty list, chart setup and content are skipped; the chart view is only hidden.
        if (logsEmpty) return

        // MPAndroidChart enables the description by default and initChart turns it off, so a chart
        // that has not been set up yet is still configured when first is false.
        if (first || chart.description.isEnabled) {
            initChart(barChart)
        }

        // Catalan keeps the default label count
        val hourXLimit = if ("ca" != context.resources.configuration.locales[0].language) {
            // Example: logRange 2 gives 16 x labels; any index outside 0 to 3 gives 12.
            when (logRange) {
                0 -> 14
                1 -> 15
                2 -> 16
                3 -> 18
                else -> 12
            }
        } else {
            12
        }

        // With force set to true, exactly hourXLimit labels are spaced evenly across the axis.
        chart.xAxis.setLabelCount(hourXLimit, true)
        if (loading) {
            llPb.visibility = View.VISIBLE
        } else {
            llPb.visibility = View.GONE
            showContent()
        }

    }

    /**
     * Clicks only report the range index or open the time filter; logRange and the checked tab
     * change only when the model is rebound with new attributes.
     */
    private fun SystemlogLogChartTimeFilterV2Binding.initRangeClickListener() {
        topRangeLayout.tabDay.setOnClickListener {
            onLogRangeChanged?.invoke(0)
        }
        topRangeLayout.tabWeek.setOnClickListener {
            onLogRangeChanged?.invoke(1)
        }
        topRangeLayout.tabMonth.setOnClickListener {
            onLogRangeChanged?.invoke(2)
        }
        topRangeLayout.tabThreeMonth.setOnClickListener {
            onLogRangeChanged?.invoke(3)
        }

        topRangeLayout.ivTime.setOnClickListener {
            onTimeFilterClick?.invoke()
        }
        topRangeLayout.layoutTimeDesc.setOnClickListener {
            onTimeFilterClick?.invoke()
        }
    }

    private fun SystemlogLogChartTimeFilterV2Binding.refreshTopRangeLayout() {
        topRangeLayout.tvCount.text = logsCount.toString()
        topRangeLayout.tvTypeTip.text = logTypeTip
        topRangeLayout.tvTypeTip.isVisible = logTypeTip.isNotEmpty()
        // A custom time filter unchecks every tab and shows its text in place of a range.
        if (showCustomTimeFilter) {
            topRangeLayout.tabBar.clearCheck()
            topRangeLayout.tvDate.text = customTimeFilter
            topRangeLayout.layoutTimeDesc.visibility = View.VISIBLE
        } else {
            topRangeLayout.layoutTimeDesc.visibility = View.GONE
            // Each isChecked guard avoids clearing and rechecking a tab that is already correct. A
            // logRange outside 0 to 3 leaves the check state as it is.
            if (logRange == 0 && !topRangeLayout.tabDay.isChecked) {
                topRangeLayout.tabBar.clearCheck()
                topRangeLayout.tabDay.isChecked = true
            } else if (logRange == 1 && !topRangeLayout.tabWeek.isChecked) {
                topRangeLayout.tabBar.clearCheck()
                topRangeLayout.tabWeek.isChecked = true
            } else if (logRange == 2 && !topRangeLayout.tabMonth.isChecked) {
                topRangeLayout.tabBar.clearCheck()
                topRangeLayout.tabMonth.isChecked = true
            } else if (logRange == 3 && !topRangeLayout.tabThreeMonth.isChecked) {
                topRangeLayout.tabBar.clearCheck()
                topRangeLayout.tabThreeMonth.isChecked = true
            }
        }
    }

    private fun showContent() {
        // If logs is null, the chart keeps whatever it showed before.
        logs?.let { docs ->
            val count = docs.size
            val data = arrayListOf<BarEntry>()

            var maxBarValue = 0
            for (index in 0 until count) {
                val trendData = docs[index]
                // X is the list position, not a timestamp. The entry carries its LogEntryData so
                // the formatter and marker can read it.
                val barEntry = BarEntry(index.toFloat(), trendData.doc_count.toFloat(), trendData)
                maxBarValue = max(maxBarValue, trendData.doc_count)

                data.add(barEntry)
            }

            val yAxisLeft = barChart.axisLeft
            val yAxisRight = barChart.axisRight
            val xAxis: XAxis = barChart.xAxis

            // Sets the y ceiling to a multiple of 5, about 15/11 of the tallest bar. Example: max
            // 20 gives ceil(60/11)=6, so the ceiling is 30. A max of 0 gives 0, which is raised to
            // 5.
            var range = (ceil(maxBarValue * 3.0 / 11) * 5).toInt()
            range = max(range, 5)

            // The left axis is disabled in initChart, but it gets the same limits so that both
            // axes scale alike.
            yAxisLeft.axisMaximum = range.toFloat()
            yAxisLeft.axisMinimum = 0f
            yAxisRight.axisMaximum = range.toFloat()
            yAxisRight.axisMinimum = 0f

            // Clears the time-in-millis limits from setChartEmpty so the x axis fits the entry
            // indices.
            xAxis.resetAxisMinimum()
            xAxis.resetAxisMaximum()
            xAxis.isGranularityEnabled = true

            val chartXAxisFormatter =
                DefaultXAxisValueFormatter(context, logRange, docs)
            chartXAxisFormatter.setIsCustomTime(showTimeFilter)
            xAxis.valueFormatter = chartXAxisFormatter


            // setChartEmpty installs BarData with no data sets, so the first real content goes to
            // the else branch. Later binds replace the values of the existing set.
            if (barChart.data != null && barChart.data.dataSetCount > 0) {
                val dataSet = barChart.data.getDataSetByIndex(0) as BarDataSet
                dataSet.values = data
                barChart.data.notifyDataChanged()
                barChart.notifyDataSetChanged()
                barChart.invalidate()
            } else {
                // create a dataset and give it a type
                val set1 = BarDataSet(data, "DataSet 1")
                set1.highLightColor = ContextCompat.getColor(context, com.privovio.basebusiness.R.color.uiBlue6)
                set1.color = ContextCompat.getColor(context, com.privovio.basebusiness.R.color.uiBlue6)

                // create a data object with the data set
                val barData = BarData(set1)
                barData.setValueTextSize(9f)
                barData.setDrawValues(false)
                barData.barWidth = 0.5f
                barData.setHighlightEnabled(true)

                // set data
                barChart.data = barData
                // The redraw is posted so it runs on a later frame, after the new data is
                // attached.
                barChart.post { barChart.invalidate() }
            }
        }
    }


    private fun initChart(chart: BarChart) {
        chart.setNoDataText("")
        chart.setLogEnabled(false)
        chart.setDragEnabled(true)
        chart.isDoubleTapToZoomEnabled = false
        chart.setScaleEnabled(false)
        // The left and right offsets are converted from dp, while the top and bottom offsets are
        // raw pixels.
        chart.setViewPortOffsets(
            Utils.convertDpToPixel(context, 25f).toFloat(), 40f,
            Utils.convertDpToPixel(context, 40f).toFloat(), 60f
        )
        chart.setBackgroundColor(ContextCompat.getColor(context, R.color.content_page_item_bg))
        chart.description.isEnabled = false

        chart.isTouchEnabled = true
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false);

        val xAxis = chart.getXAxis()
        // This minimum is later replaced by setChartEmpty and then reset by showContent.
        xAxis.setAxisMinimum(0f)
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.uum2_text_73))
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setCenterAxisLabels(true)
        val rightAxis = chart.getAxisRight()
        // Six forced labels match the y ceilings, which are multiples of 5, giving five
        // whole-number steps. Example: 30 gives steps of 6.
        rightAxis.setLabelCount(6, true)
        rightAxis.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.uum2_text_73
            )
        )
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        rightAxis.setGridColor(
            ContextCompat.getColor(
                context,
                R.color.neutral7
            )
        )
        rightAxis.setZeroLineColor(
            ContextCompat.getColor(
                context,
                R.color.neutral7
            )
        )
        rightAxis.granularity = 1f
        rightAxis.textSize = 8f

        chart.axisRight.isEnabled = true
        chart.axisLeft.isEnabled = false

        chart.legend.isEnabled = false

        chart.invalidate()


        val mv: ChartMarkerView = MyMarkerView(context, R.layout.chart_marker_view)
        // Set the marker to the chart
        mv.setChartView(chart)
        chart.marker = mv

        // Routes bar taps to onValueSelected and onNothingSelected on this model.
        chart.setOnChartValueSelectedListener(this)

        chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartFling(
                me1: MotionEvent,
                me2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                // When a gesture ends, the highlight is cleared and the listener is called, so
                // onNothingSelected removes the selection icon.
                chart.highlightValue(null, true)
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
            override fun onChartSingleTapped(me: MotionEvent) {}
            override fun onChartGestureStart(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
            override fun onChartLongPressed(me: MotionEvent) {}
            override fun onChartDoubleTapped(me: MotionEvent) {}
        }

        setChartEmpty(chart)
    }

    /**
     * Draws a placeholder frame with no bars: y runs from 0 to 3, and x runs from the range start
     * to now in epoch millis.
     */
    private fun setChartEmpty(chart: BarChart) {
        val rightAxis = chart.axisRight
        rightAxis.axisMaximum = 3f
        rightAxis.axisMinimum = 0f
        // Six forced labels on 0 to 3 fall at steps of 0.6, and the zero-decimal formatter shows
        // them as whole numbers.
        rightAxis.setLabelCount(6, true)
        rightAxis.setValueFormatter(DefaultAxisValueFormatter(0))

        val dataSet: MutableList<IBarDataSet> = mutableListOf()
        val data = BarData(dataSet)

        val xAxis = chart.xAxis
        xAxis.setEnabled(true)
        xAxis.setDrawLabels(true)
        xAxis.axisMaximum = getUntil().toFloat()
        xAxis.axisMinimum = getSince(logRange).toFloat()
        xAxis.valueFormatter = DivideXAxisValueFormatter(logRange)

        chart.setData(data)
        chart.invalidate()

    }

    private fun getUntil(): Long {
        val until = Calendar.getInstance()
        return until.timeInMillis
    }

    /**
     * Steps the current time back by the range. Example: type 1 gives now minus one week. Any
     * other type leaves it at now, so since equals until.
     */
    private fun getSince(type: Int): Long {
        val since = Calendar.getInstance()
        when (type) {
            0 -> since.add(Calendar.DAY_OF_YEAR, -1) //一天
            1 -> since.add(Calendar.WEEK_OF_YEAR, -1) //一周
            2 -> since.add(Calendar.MONTH, -1) //一个月
            3 -> since.add(Calendar.MONTH, -3) //一个季度
        }
        return since.timeInMillis
    }

    /**
     * Assumes the chart data is BarData and that each of its sets is a BarDataSet; any other set
     * type would fail the cast.
     */
    override fun onNothingSelected() {
        val data: MutableList<IBarDataSet> = (barChart.data as BarData).dataSets
        for (set in data) {
            for (entry in (set as BarDataSet).values) {
                entry.setIcon(null)
            }
        }
        barChart.invalidate()
    }

    /**
     * All icons are cleared before the selected entry gets one, so at most one bar shows the
     * selected marker. A null entry only clears icons.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val data: MutableList<IBarDataSet> = (barChart.data as BarData).dataSets
        for (set in data) {
            for (entry in (set as BarDataSet).values) {
                entry.setIcon(null)
            }
        }

        e?.icon = ContextCompat.getDrawable(
            context,
            R.drawable.ic_chart_selected
        )
        barChart.invalidate()
        val bd = e?.data

        bd?.let {
            if (bd is LogEntryData) {

            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_log_chart_time_filter_v2
    }
}
