/*
 * Builds the rows of a holiday-group edit dialog: one swipeable row per holiday in the current
 * detail, or an empty-state view. Each row shows the holiday name, a formatted date or date range,
 * and a yearly-repeat label, and passes clicks to the callback. The canEdit flag sets both row
 * editability and the arrow shown on each row.
 */
package com.ui.policy.ui.holidaygroup.edit

import android.content.Context
import android.text.format.DateUtils.DAY_IN_MILLIS
import com.ui.policy.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class EditHolidayGroupDialogController(
    val context: Context
) : AccessMultiStatusSwipeController() {

    /**
     * The formatter uses UTC rather than the device time zone, so the same millisecond value
     * prints the same day on every device.
     */
    private val format: SimpleDateFormat = DateFormatHelper.FRIENDLY_TIME_DAY_FORMAT.invoke(context)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }


    var detail: HolidayGroupDetail by MultiStatusEpoxyModelProperty { HolidayGroupDetail() }

    var canEdit: Boolean = true

    override fun buildEmptyView() {
        val model = EmptyStatusViewModel_().apply {
            id(2)
            emptyImageResource(R.drawable.uum_empty_schedule)
            empty(R.string.policy_holidays_empty)
            // Makes the empty view span the full grid width.
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
        add(model)
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildContentModels() {
        val list = buildList {
            detail.holidays?.forEach { holiday ->
                InfoRoundModel_().apply {
                    // The row id is built from the holiday's id and name together.
                    id(holiday.id + holiday.name)
                    canEdit(this@EditHolidayGroupDialogController.canEdit)
                    title(holiday.name)
                    content(generateDate(holiday))
                    showArrow(this@EditHolidayGroupDialogController.canEdit)
                    // Only repeating holidays get the yearly label; other rows pass null.
                    info(if (holiday.repeat) context.getString(com.ui.policy.R.string.policy_holiday_repeat_yearly) else null)
                    clickListener { _ ->
                        callback?.onEditHolidayClicked(holiday)
                    }
                    // Collects the row in the local list, which addModelsAutoBgDivider then adds
                    // with dividers.
                    this@buildList.add(this)
                }
            }
        }
        addModelsAutoBgDivider(list)
    }

    private fun generateDate(holiday: Holiday): String {
        val (start, end) = PolicyUtils.parseHolidayTime(context, holiday)
        val startDate = Date(start)
        val endDate = Date(end)
        // A range is shown only when end is more than one day after start; an end exactly
        // 86,400,000 ms after start prints only the start date.
        return if ((endDate.time - startDate.time) > DAY_IN_MILLIS) {
            "${format.format(startDate)} - ${format.format(endDate)}"
        } else format.format(startDate)
    }

    interface Callback {

        /**
         * 点击需要编辑的节假日
         * @param toEditHoliday Holiday
         */
        fun onEditHolidayClicked(toEditHoliday: Holiday)
    }

    /**
     * Receives row clicks; while it is null, clicks do nothing.
     */
    var callback: Callback? = null
}
