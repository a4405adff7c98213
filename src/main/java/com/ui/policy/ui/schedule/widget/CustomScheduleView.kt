/*
 * Renders a weekly custom schedule made of eight day panels (Sunday to Saturday plus a holiday
 * panel), a holiday-exception on/off switch with a holiday count, optional start and end date
 * rows, and a local-time label. Data comes in only through setScheduleDetailParam, which redraws
 * everything. User actions leave only through Callback, tagged with the panel's DayScheduleType.
 * The view never edits its own param, so the host must apply each change and push a new param
 * back. initListener must run before setEditable or exitAllPanelEditMode, because it fills the
 * panel list those methods walk.
 */
package com.ui.policy.ui.schedule.widget

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.ui.policy.R
import com.ui.policy.databinding.PolicyCustomScheduleBinding
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import me.yokeyword.fragmentation.SupportActivity

import timber.log.Timber

class CustomScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent = true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val viewBinding = PolicyCustomScheduleBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Read at event time, not captured, so it can be assigned before or after initListener.
     */
    var callback: Callback? = null

    /**
     * Starts empty and is replaced wholesale by setScheduleDetailParam. The holiday dialog also
     * reads it when clHoliday is clicked.
     */
    private var scheduleDetailParam = CustomScheduleDetailParam()

    private val updateConsoleFormatLocalTimeHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself after each run, so one post starts an endless 10-second loop on the main
     * looper. A null time leaves the previous text in place.
     */
    private val updateConsoleFormatLocalTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            getConsoleFormatLocalTime()?.let {
                viewBinding.tvFormatConsoleTime.text = it
            }
            updateConsoleFormatLocalTimeHandler.postDelayed(this, 10000) //10s 更新一次
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Registers the eight panels and then the click listeners. Calling it again clears and
     * re-registers the panels instead of duplicating them.
     */
    fun initListener() {
        setupSchedules()

        initClickedListener()
    }

    private fun initClickedListener() {
        // The on/off buttons only report the choice. Their selected state changes only when the
        // host calls setScheduleDetailParam with an updated hasHolidayExceptions.
        viewBinding.tvOff.setOnClickListener {
            callback?.onHolidayExceptionsChanged(false)
        }
        viewBinding.tvOn.setOnClickListener {
            callback?.onHolidayExceptionsChanged(true)
        }

        // The dialog gets the holiday group and canEdit as they are at click time. The host view
        // must be running in a SupportActivity, or the context cast fails.
        viewBinding.clHoliday.setOnClickListener {
            EditHolidayGroupDialogFragment.create(
                scheduleDetailParam.holidayGroupDetail,
                canEdit
            ).apply {
                this.setCallback(object : EditHolidayGroupDialogFragment.Callback {
                    override fun onHolidayGroupEdit(holidayGroupDetail: HolidayGroupDetail) {
                        this@CustomScheduleView.callback?.updateHolidayDetail(holidayGroupDetail)
                    }
                })
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                show(
                    (this@CustomScheduleView.context as SupportActivity).supportFragmentManager,
                    "EditHolidayGroupDialogFragment"
                )
            }
        }
    }

    fun setScheduleTip(tip: String) {
        // An empty tip hides the row instead of showing a blank line.
        viewBinding.tvScheduleTip.visibility = if (tip.isNotEmpty()) VISIBLE else GONE
        viewBinding.tvScheduleTip.text = tip
    }

    /**
     * Returns null below API 26 and when any step throws, in which case the label is left
     * unchanged. Example: a rawOffset of -12600000 gives -210 minutes, shown as "UTC-3:30". If the
     * zone is in daylight time, a flat 60 minutes are added, giving -150 and "UTC-2:30".
     */
    private fun getConsoleFormatLocalTime(): String? {
        try {
            val date = Date()
            val timeZone = TimeZone.getTimeZone(TimeZoneHelper.getAccessTimeZone().id)
            // 格式化时间显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val time = LocalDateTime.now(timeZone.toZoneId())
                    .format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
                // The offset is kept in whole minutes, so a rawOffset of 19800000 ms (5.5 h)
                // gives 330.
                var offsetMinutes = (timeZone.rawOffset) / 60000
                if (timeZone.inDaylightTime(date)) {
                    offsetMinutes += 60
                }
                // Zero and positive values get "+", e.g. "UTC+0", "UTC-8" or "UTC+5:30".
                val offsetHours = Math.abs(offsetMinutes) / 60
                val offsetRest = Math.abs(offsetMinutes) % 60
                val offsetValue = if (offsetRest == 0) "$offsetHours" else String.format(Locale.US, "%d:%02d", offsetHours, offsetRest)
                val offsetString = if (offsetMinutes >= 0) {
                    "UTC+$offsetValue"
                } else {
                    "UTC-$offsetValue"
                }
                // The localized template receives the time and offset joined by a space, for
                // example "3:05 PM UTC-2:30".
                return String.format(context.getString(R.string.uum_local_time), "$time $offsetString")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Stops the refresh loop. It does not restart on reattach; setShowLocalTime(true) must be
     * called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateConsoleFormatLocalTimeHandler.removeCallbacksAndMessages(null)
        updateConsoleFormatLocalTimeHandler.removeCallbacks(updateConsoleFormatLocalTimeRunnable)
    }

    private fun setupSchedules() {
        // Clearing first keeps the list at exactly eight entries, however often initListener runs.
        customScheduleEditViews.clear()

        with(viewBinding) {
            setupSchedules(sunScheduleLayout, DayScheduleType.SUN_SCHEDULES)
            setupSchedules(monScheduleLayout, DayScheduleType.MON_SCHEDULES)
            setupSchedules(tueScheduleLayout, DayScheduleType.TUE_SCHEDULES)
            setupSchedules(wedScheduleLayout, DayScheduleType.WED_SCHEDULES)
            setupSchedules(thuScheduleLayout, DayScheduleType.THU_SCHEDULES)
            setupSchedules(friScheduleLayout, DayScheduleType.FRI_SCHEDULES)
            setupSchedules(satScheduleLayout, DayScheduleType.SAT_SCHEDULES)
            setupSchedules(holidayScheduleLayout, DayScheduleType.HOLIDAY_SCHEDULES)
        }
    }

    fun setHolidayTitle(title: String) {
        viewBinding.tvHolidayTitle.text = title
    }

    /**
     * Binds one panel to its day type, adds it to the panel list, and replaces the panel's
     * callback. Each event is then forwarded to the outer callback with this panel's scheduleType.
     */
    private fun setupSchedules(scustomScheduleEditView: CustomScheduleEditView, scheduleType: DayScheduleType) = with(scustomScheduleEditView) {
        bindDayScheduleType(scheduleType)
        customScheduleEditViews.add(scustomScheduleEditView)
        callback = object : CustomScheduleEditView.Callback {
            override fun removeSchedule(daySchedule: DaySchedule) {
                this@CustomScheduleView.callback?.removeSchedule(daySchedule, scheduleType)
            }

            override fun addSchedule() {
                this@CustomScheduleView.callback?.addSchedule(scheduleType)
            }

            override fun updateSchedule(daySchedule: DaySchedule) {
                this@CustomScheduleView.callback?.updateSchedule(daySchedule, scheduleType)
            }

            // When one panel enters edit mode, every other registered panel with a bound type is
            // told to exitEnterModel.
            override fun onPanelEnterEditMode(dayScheduleType: DayScheduleType) {
                for (customScheduleEditView in customScheduleEditViews) {
                    if (customScheduleEditView.getBindDayScheduleType() != null && customScheduleEditView.getBindDayScheduleType() != dayScheduleType) {
                        customScheduleEditView.exitEnterModel()
                    }
                }
            }
        }
    }

    /**
     * Acts only on panels registered by initListener. Before that the list is empty and nothing
     * happens.
     */
    fun exitAllPanelEditMode(): Unit = with(viewBinding) {
        customScheduleEditViews.forEach {
            it.exitEnterModel()
        }
    }

    /**
     * Days map one-to-one from the param's lists to the panels in Sunday-first order.
     */
    private fun refreshScheduleView() = with(viewBinding) {
        val scheduleParam = scheduleDetailParam
        Timber.d("refresh custom schedule")
        sunScheduleLayout.setDaySchedules(scheduleParam.sunSchedules)
        monScheduleLayout.setDaySchedules(scheduleParam.monSchedules)
        tueScheduleLayout.setDaySchedules(scheduleParam.tueSchedules)
        wedScheduleLayout.setDaySchedules(scheduleParam.wedSchedules)
        thuScheduleLayout.setDaySchedules(scheduleParam.thuSchedules)
        friScheduleLayout.setDaySchedules(scheduleParam.friSchedules)
        satScheduleLayout.setDaySchedules(scheduleParam.satSchedules)
        holidayScheduleLayout.setDaySchedules(scheduleParam.holidaySchedules)
        // A null hasHolidayExceptions counts as off.
        val isHolidayOn = scheduleParam.hasHolidayExceptions == true
        tvOff.isSelected = !isHolidayOn
        tvOn.isSelected = isHolidayOn
        // When off, the holiday block is hidden and the holiday count is not recomputed.
        clHolidays.visibility = if (isHolidayOn) VISIBLE else GONE
        if (isHolidayOn) {
            setupHolidays()
        }
    }

    private fun setupHolidays() = with(viewBinding) {

        // A null or empty holiday list shows the "none" string. Otherwise the list size is shown,
        // for example 3 holidays shows "3".
        val holidayEmpty = scheduleDetailParam.holidayGroupDetail.holidays == null || scheduleDetailParam.holidayGroupDetail.holidays!!.isEmpty()

        tvHoliday.text = if (holidayEmpty) {
            context.getString(R.string.uum_none)
        } else if (scheduleDetailParam.holidayGroupDetail.holidays?.size == 1) {
            "1"
        } else scheduleDetailParam.holidayGroupDetail.holidays?.size.toString()


    }

    /**
     * This is the only way displayed schedule data changes. It redraws all eight panels and the
     * holiday section.
     */
    fun setScheduleDetailParam(scheduleDetailParam: CustomScheduleDetailParam) {
        this.scheduleDetailParam = scheduleDetailParam
        refreshScheduleView()
    }

    /**
     * Also read when the holiday dialog opens, so a later setEditable call affects only dialogs
     * opened afterwards.
     */
    var canEdit = true
    /**
     * Only registered panels get setEditEnable, so call this after initListener. keepAlpha is set
     * before canEdit on both containers.
     */
    fun setEditable(canEdit: Boolean) {
        this.canEdit = canEdit
        with(viewBinding) {
            layoutSchedule.keepAlpha = true
            layoutSchedule.canEdit = canEdit
            llHolidays.keepAlpha = true
            llHolidays.canEdit = canEdit
            ViewUtilsK.setViewEnable(tvOff, canEdit)
            ViewUtilsK.setViewEnable(tvOn, canEdit)
            labelView.updateEditLayoutMarginStart(canEdit)
            customScheduleEditViews.forEach {
                it.setEditEnable(canEdit)
            }
        }
    }

    /**
     * Read only by setTimePicker.
     */
    var canDateEdit = true
    fun setDateEditable(canEdit: Boolean) {
        canDateEdit = canEdit
    }

    private val customScheduleEditViews = arrayListOf<CustomScheduleEditView>()


    /**
     * Start and end values are epoch seconds as strings, multiplied by 1000 before formatting, so
     * "86400" becomes 86400000 ms. An empty value hides that date. A non-numeric value throws from
     * toLong. The time-of-day fields are always hidden; only the date rows are used.
     */
    fun setTimePicker(
        show: Boolean,
        startTimeValue: String,
        endTimeValue: String,
        onStartClicked: () -> Unit,
        onEndClicked: () -> Unit
    ) = with(viewBinding) {
        layoutStartTime.root.isVisible = show
        layoutEndTime.root.isVisible = show

        layoutStartTime.tvTime.text = context.getString(R.string.uum_start_date)
        layoutStartTime.tvTimeValue.visibility = GONE
        startTimeValue.takeIf { it.isNotEmpty() }?.let {
            val dateFormat = TimeZoneHelper.getTimeWithTimeZone(it.toLong() * 1000, DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT(context))
            layoutStartTime.tvDateValue.text = dateFormat
            layoutStartTime.tvDateValue.visibility = VISIBLE
        } ?: let {
            layoutStartTime.tvDateValue.visibility = GONE
        }
        layoutEndTime.tvTime.text = context.getString(R.string.uum_end_date)
        layoutEndTime.tvTimeValue.visibility = GONE
        endTimeValue.takeIf { it.isNotEmpty() }?.let {
            val dateFormat = TimeZoneHelper.getTimeWithTimeZone(it.toLong() * 1000, DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT(context))
            layoutEndTime.tvDateValue.text = dateFormat
            layoutEndTime.tvDateValue.visibility =  VISIBLE
        } ?: let {
            layoutEndTime.tvDateValue.visibility =  GONE
        }

        // canDateEdit must be set before this call. A listener attached earlier is removed when
        // canDateEdit is false.
        if (canDateEdit) {
            layoutStartTime.tvDateValue.setOnClickListener {
                onStartClicked()
            }
        } else {
            layoutStartTime.tvDateValue.setOnClickListener(null)
        }
        if (canDateEdit) {
            layoutEndTime.tvDateValue.setOnClickListener {
                onEndClicked()
            }
        } else {
            layoutEndTime.tvDateValue.setOnClickListener(null)
        }
    }

    /**
     * All schedule events carry the day type of the panel that raised them. The host is expected
     * to apply the change and call setScheduleDetailParam again.
     */
    interface Callback {
        fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun addSchedule(dayScheduleType: DayScheduleType)
        fun updateSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onHolidayExceptionsChanged(checked: Boolean)
        fun updateHolidayDetail(holidayGroupDetail: HolidayGroupDetail)
    }

    /**
     * Applied straight to all eight panels through the binding, so it works even before
     * initListener.
     */
    fun setColorType(colorType: Int?) = with(viewBinding) {
        sunScheduleLayout.setColorType(colorType)
        monScheduleLayout.setColorType(colorType)
        tueScheduleLayout.setColorType(colorType)
        wedScheduleLayout.setColorType(colorType)
        thuScheduleLayout.setColorType(colorType)
        friScheduleLayout.setColorType(colorType)
        satScheduleLayout.setColorType(colorType)
        holidayScheduleLayout.setColorType(colorType)
    }

    /**
     * Showing posts the runnable for an immediate first update, then it repeats every 10 seconds.
     * Hiding removes every pending message on the handler.
     */
    fun setShowLocalTime(show: Boolean) {
        viewBinding.tvFormatConsoleTime.isVisible = show
        if (show) {
            updateConsoleFormatLocalTimeHandler.post(updateConsoleFormatLocalTimeRunnable)
        } else {
            updateConsoleFormatLocalTimeHandler.removeCallbacksAndMessages(null)
            updateConsoleFormatLocalTimeHandler.removeCallbacks(updateConsoleFormatLocalTimeRunnable)
        }
    }

    /**
     * Like setColorType, this reaches all eight panels directly, whether or not initListener has
     * run.
     */
    fun setIconRes(@DrawableRes iconRes: Int) = with(viewBinding) {
        sunScheduleLayout.setIconRes(iconRes)
        monScheduleLayout.setIconRes(iconRes)
        tueScheduleLayout.setIconRes(iconRes)
        wedScheduleLayout.setIconRes(iconRes)
        thuScheduleLayout.setIconRes(iconRes)
        friScheduleLayout.setIconRes(iconRes)
        satScheduleLayout.setIconRes(iconRes)
        holidayScheduleLayout.setIconRes(iconRes)
    }

}
