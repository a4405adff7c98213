/*
 * Draws a row of seven hour labels under a day schedule, running from midnight to the next
 * midnight in four-hour steps, as 24-hour or AM/PM text depending on the device setting. The row
 * starts after a leading area whose width is built from the day text, add icon and layout margin
 * dimens. updateEditLayoutMarginStart changes that area and redraws. onSizeChanged picks the text
 * size from the view's size before drawing, and onDraw spreads the labels evenly between that
 * start and a 16dp end margin, mirrored for right-to-left layouts.
 */
package com.privovio.basebusiness.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.Utils
import java.util.Calendar

class ScheduleLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val FONT_MIN_SIZE = 10f
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labels: MutableList<String> = mutableListOf()
    val calendar: Calendar = Calendar.getInstance()

    private val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)
    private var scheduleEditLayoutMarginStart = 0

    /**
     * Text starts at FONT_MIN_SIZE until a size is known. The start offset defaults to the layout
     * that includes the add icon.
     */
    init {
        textPaint.color = ContextCompat.getColor(context, R.color.uum2_text_73)
        // 10dp converted to px
        textPaint.textSize = Utils.convertDpToPixel(context, FONT_MIN_SIZE)
        scheduleEditLayoutMarginStart = resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_text_width) +
                resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_icon_add_width) +
                resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_icon_add_margin) +
                resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_layout_margin)
        // Both branches add seven labels, with the last repeating the first, so the row covers a
        // full day in six four-hour gaps.
        if (is24HourFormat) {
            labels.apply {
                labels.add("0")
                labels.add("4")
                labels.add("8")
                labels.add("12")
                labels.add("16")
                labels.add("20")
                labels.add("0")
            }
        } else {
            labels.apply {
                labels.add("12 AM")
                labels.add("4 AM")
                labels.add("8 AM")
                labels.add("12 PM")
                labels.add("4 PM")
                labels.add("8 PM")
                labels.add("12 AM")
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateFontSize(w, h)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private fun updateFontSize(width: Int, height: Int) {
        // Despite its name, this is the gap count, six for seven labels, used to subtract a 2dp
        // space between neighbours.
        val labelWidth = labels.size - 1
        val labelOuterMargin = getDp(16) * 2
        val labelInnerMargin = getDp(2) * labelWidth
        // The width left for text is the view width minus both 16dp edges, the full leading area
        // including the add icon, and the gaps.
        val labelInnerWidth = width - labelOuterMargin -
            resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_text_width) -
                resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_icon_add_width) -
                resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_icon_add_margin) -
                resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_layout_margin) -
                labelInnerMargin
        // All labels are joined into one string, so the chosen size must fit every label side by
        // side within labelInnerWidth.
        val longestLabel = StringBuilder().apply {
            labels.forEach { append(it) }
        }.toString()
        val textSize = with(ViewUtilsK) { textPaint.getBestFontSizeByContent(
            context,
            longestLabel,
            FONT_MIN_SIZE,
            labelInnerWidth,
            height
        ) }
        // The returned size is treated as dp and converted to pixels.
        textPaint.textSize = Utils.convertDpToPixel(context, textSize)
    }

    /**
     * true keeps the add icon width and its margin in the offset; false leaves only the day text
     * width and the layout margin.
     */
    fun updateEditLayoutMarginStart(addEnable: Boolean) {
        scheduleEditLayoutMarginStart = if(addEnable) {
            resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_text_width) +
            resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_icon_add_width) +
            resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_icon_add_margin ) +
            resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_layout_margin)
        } else {
            resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_day_text_width) +
                    resources.getDimensionPixelSize(R.dimen.uum_policy_schedule_edit_layout_margin)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        // In right-to-left layouts labelStartX is on the right and labelEndX on the left, so
        // labelWidth and textPadding are negative and the labels run leftward.
        val labelStartX = if (isRtl) {
            width - getDp(16) - scheduleEditLayoutMarginStart
        } else {
            getDp(16) + scheduleEditLayoutMarginStart
        }
        val labelEndX = if (isRtl) {
            getDp(16)
        } else {
            width - getDp(16)
        }
        val labelWidth = labelEndX - labelStartX
        val labelLength = labels.size - 1
        // Example: left-to-right, width 1000px, 16dp as 48px and a 200px offset give labels from
        // 248 to 952. textPadding is then 704 / 6 ≈ 117.3, so label 3 is centred near 600.
        val textPadding = labelWidth.toFloat() / labelLength
        labels.forEachIndexed { index, label ->
            val textWidth = textPaint.measureText(label)
            // Each label is centred on its tick by shifting it left by half its measured width.
            var startXAtOldCoordinate = labelStartX + index * textPadding - textWidth / 2f
            if (index == 0) {
                // Keeps the first label from starting inside the 16dp left edge.
                startXAtOldCoordinate = startXAtOldCoordinate.coerceAtLeast(getDp(16).toFloat())
            }
            if (index == labels.size - 1) {
                // Keeps the last label fully inside both 16dp edges.
                startXAtOldCoordinate = startXAtOldCoordinate.coerceIn(getDp(16).toFloat(), width - getDp(16) - textWidth)
            }
            // The baseline sits 3dp above the bottom.
            val startYAtOldCoordinate = height.toFloat() - getDp(3)
            canvas.drawText(label, startXAtOldCoordinate, startYAtOldCoordinate, textPaint)
        }
    }
}
