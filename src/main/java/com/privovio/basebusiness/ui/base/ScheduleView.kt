/*
 * Draws a day as a 10dp strip along the view's bottom and paints each schedule's time span onto it
 * as a bar, with the start and end times written just above when drawTime is set. Time strings are
 * parsed into minutes since midnight, and x is that count divided by the 1440 minutes of a day,
 * times the width. Assigning schedules triggers a redraw; a null list draws only the strip.
 */
package com.privovio.basebusiness.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.permission.DaySchedule
import java.util.Calendar

class ScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var schedules: List<DaySchedule>? = null
        set(value) {
            field = value
            // postInvalidate may be called off the UI thread, so schedules can be assigned from
            // any thread.
            postInvalidate()
        }

    /**
     * When false, only the bars are drawn, with no time text. Changing it does not trigger a
     * redraw by itself.
     */
    var drawTime = true

    private val minuteOnDay = 24 * 60f
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.schedule_bg_color)
    private val scheduleColor: Int = ContextCompat.getColor(context, R.color.schedule_bg_time_bar_color)
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val schedulePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        backgroundPaint.apply {
            style = Paint.Style.FILL
            color = backgroundColor
        }
        schedulePaint.apply {
            style = Paint.Style.FILL
            color = scheduleColor
        }
        textPaint.apply {
            color = ContextCompat.getColor(context, R.color.neutral7)
            textSize = Utils.convertDpToPixel(context, 9f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, height - Utils.dp2px(context, 10f).toFloat(), width.toFloat(), height.toFloat(), backgroundPaint)
        schedules?.let { schedules ->
            schedules.forEach {
                // Example: a 06:00 start is 360 minutes, and 360 / 1440 = 0.25, so on an 800px
                // view the bar begins at 200px; an 18:00 end gives 600px.
                val left = timeToMinute(it.start_time).toFloat() / minuteOnDay * width
                val top = height - Utils.dp2px(context, 10f).toFloat()
                val bottom = height.toFloat()
                val right = timeToMinute(it.end_time).toFloat() / minuteOnDay * width
                canvas.drawRect(left, top, right, bottom, schedulePaint)

                // The text baseline is 12dp above the bottom, 2dp above the strip. The start time
                // is left-aligned at the bar start and the end time right-aligned at the bar end,
                // so both sit over the bar.
                if (drawTime) {
                    textPaint.textAlign = Paint.Align.LEFT
                    canvas.drawText(formatTime(it.start_time), timeToMinute(it.start_time).toFloat() / minuteOnDay * width, height - Utils.dp2px(context, 12f).toFloat(), textPaint)
                    textPaint.textAlign = Paint.Align.RIGHT
                    canvas.drawText(formatTime(it.end_time), timeToMinute(it.end_time).toFloat() / minuteOnDay * width, height - Utils.dp2px(context, 12f).toFloat(), textPaint)
                }
            }
        }
    }

    /**
     * Parses with the same pattern as timeToMinute, then reformats in the helper's display time
     * format.
     */
    private fun formatTime(time: String): String {
        val date = DateFormatHelper.TODAY_TIM_COMPLETE_TIME_FORMAT(context).parse(time)
        return DateFormatHelper.TIME_FORMAT(context).format(date)
    }

    /**
     * Only the hour and minute are kept, so anything finer is dropped; 13:45 gives 13 * 60 + 45 =
     * 825.
     */
    private fun timeToMinute(time: String): Int {
        val calendar = Calendar.getInstance()
        calendar.time = DateFormatHelper.TODAY_TIM_COMPLETE_TIME_FORMAT(context).parse(time)
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }
}
