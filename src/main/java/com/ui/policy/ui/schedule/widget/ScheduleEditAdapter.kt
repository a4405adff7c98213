/*
 * Lays out a list of DaySchedule entries as blocks whose width is proportional to their duration,
 * each labelled with its time range and styled by the adapter's public settings. Widths come from
 * pixelsPerMinute, so setPixelsPerMin rebinds every item when the scale changes, and bind then
 * resizes the item view and requests a new layout. iconRes, colorType and editEnable are read only
 * at bind time, so changes to them appear on the next rebind, which setCurrentEditScheduleItem or
 * setPixelsPerMin can trigger.
 */
package com.ui.policy.ui.schedule.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ui.policy.R
import com.privovio.basebusiness.extensions.ResourceExtensions.asDrawable
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.permission.DaySchedule

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * View为绝对值尺寸
 */
class ScheduleEditAdapter(context: Context, val totalDuration: Int, private val items: List<DaySchedule>) :
    RecyclerView.Adapter<ScheduleEditAdapter.ScheduleViewHolder>() {

    /**
     * Built once from the construction context and shared by every call to minuteToDate.
     */
    private val format: SimpleDateFormat =  DateFormatHelper.getTimeFormat(context)

    /**
     * 图标默认使用时钟图标
     */
    var iconRes: Int = 0

    /**
     * 颜色主题 2：绿色为解锁时间系列，3：不显示默认图标
     */
    var colorType: Int? = null


    /**
     * 是否可编辑
     */
    var editEnable: Boolean = true


    /**
     * Starts at 0, and assigning it directly does not rebind any item, unlike setPixelsPerMin.
     */
    var pixelsPerMinute: Float = 0f

    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        fun bind(schedule: DaySchedule) {

            val context = itemView.context

            // The width is set in pixels on the existing layout params and is one dp less than the
            // proportional width, e.g. 60 minutes at 2 px per minute gives 120 px minus 1dp.
            itemView.layoutParams.width = computeWidthByDuration(schedule.duration) - 1.dp
            // 显示时间范围
            val startTime = minuteToDate(schedule.startTime)
            val endTime = minuteToDate(schedule.endTime)
            // An end at minute 1439 (23:59, how DaySchedule stores an end of 24:00) combined with a
            // start at 0 is shown as the all-day label.
            tvTime.text = if (schedule.startTime == 0 && schedule.endTime >= 24 * 60 - 1) {
                context.getString(R.string.uum_all_day)
            } else {
                "$startTime - $endTime"
            }

            // Type 2 uses the unlock icon, green text and unlock backgrounds and ignores iconRes;
            // every other value, null included, takes the default branch.
            when (colorType) {
                2 -> {

                    tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_schedule_time_unlock_item.asDrawable(context),
                        null, null, null
                    )

                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.green7))

                    if (editEnable) {
                        tvTime.setBackgroundResource(R.drawable.policy_schedule_item_unlock_bg)
                    } else {
                        tvTime.setBackgroundResource(R.drawable.policy_schedule_item_un_edit_unlock_bg)
                    }

                }
                else -> {
                    Timber.d("iconRes $iconRes")
                    tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        when {
                            iconRes != 0 -> {
                                iconRes.asDrawable(context)
                            }
                            colorType != 3 -> {
                                R.drawable.ic_schedule_time_item.asDrawable(context)
                            }
                            else -> {
                                null
                            }
                        },
                        null, null, null
                    )

                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.schedule_item_time_text))
                    if (editEnable) {
                        tvTime.setBackgroundResource(R.drawable.policy_schedule_item_bg)
                    } else {
                        tvTime.setBackgroundResource(R.drawable.policy_schedule_un_edit_item_bg)
                    }
                }

            }


            // Needed because the width was changed on the params object in place rather than
            // through setLayoutParams, which would request layout itself.
            itemView.requestLayout()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.policy_schedule_edit_item, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Rounds to the nearest pixel, e.g. 45 minutes at 1.5 px per minute is 67.5, which rounds to
     * 68.
     */
    fun computeWidthByDuration(duration: Int): Int {
        return (duration * pixelsPerMinute).roundToInt()
    }

    private var currentEditScheduleItem: DaySchedule? = null

    fun setCurrentEditScheduleItem(item: DaySchedule?) {
        // A null item always triggers a refresh, even when the current item is already null, while
        // a non-null item triggers one only when it is not equal to the current item.
        val needUpdate = item == null || item != currentEditScheduleItem
        currentEditScheduleItem = item
        if (needUpdate) {
            notifyDataSetChanged()
        }
    }

    /**
     * 分钟转成 9:00 类似格式
     * 24:00 按 23:59 处理
     */
    private fun minuteToDate(minute: Int): String {
        // Example: 570 gives hour 9 and minuteRemain 30, which the shared format then renders.
        var hour = minute / 60
        var minuteRemain = minute - hour * 60

        // Only exactly 1440 is folded, and any other value passes its hour and minute to Calendar
        // unchanged.
        if (hour == 24 && minuteRemain == 0) {
            hour = 23
            minuteRemain = 59
        }

        // Only hour and minute are set on the current moment, and the date and seconds stay as
        // they are, which matters only if the format prints them.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minuteRemain)
        }
        return format.format(calendar.time)
    }

    fun setPixelsPerMin(pixelsPerMin: Float) {
        this.pixelsPerMinute = pixelsPerMin
        // Rebinds every item so that each width is recomputed with the new scale.
        notifyItemRangeChanged(0, itemCount)
    }

    companion object
}
