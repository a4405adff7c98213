/*
 * Epoxy model for one time row of a day schedule. Each bind or rebind reads the attribute fields
 * and sets the title, divider and background. It shows the schedule's start or end time. It wires
 * a tap on that time to timeOnClicked only when editing is enabled.
 */
package com.privovio.user.ui.visitor.model

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.databinding.VisitotTimeItemBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.permission.DaySchedule
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R

@EpoxyModelClass
abstract class DayScheduleTimeItemModel :
    ViewBindingEpoxyModelWithHolder<VisitotTimeItemBinding>() {

    @EpoxyAttribute
    var daySchedule: DaySchedule? = null

    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var editEnable: Boolean = false

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    var title: String = ""

    /**
     * Chooses which end of daySchedule is shown: true for startTimeMillis, false for
     * endTimeMillis.
     */
    @EpoxyAttribute
    var startTime = true

    @EpoxyAttribute
    var timeOnClicked: (() -> Unit)? = null

    override fun VisitotTimeItemBinding.bind() {
        val context = root.context
        tvTime.text = title
        divider.isVisible = showDivider

        // The outer apply returns layoutBg itself, so the default white drawable is used only when
        // layoutBg is null, not when its lookup yields no drawable.
        layoutBg?.apply {
            ContextCompat.getDrawable(context, layoutBg!!)?.apply {
                root.setBackgroundCompat(this)
            }
        } ?: run {
            ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)?.apply {
                root.setBackgroundCompat(this)
            }
        }
        tvDateValue.isVisible = false
        tvTimeValue.isVisible = daySchedule != null
        daySchedule?.apply {
            tvTimeValue.text = DateFormatHelper.getTimeFormat(context).format(
                if (this@DayScheduleTimeItemModel.startTime) {
                    startTimeMillis
                } else {
                    endTimeMillis
                }
            )
        }
        if (editEnable) {
            tvTimeValue.setOnClickListener {
                timeOnClicked?.invoke()
            }
        } else {
            // Views are recycled, so listeners set by an earlier editable bind must be cleared
            // here.
            tvTimeValue.setOnClickListener(null)
            root.setOnClickListener(null)
        }
    }

    override fun getDefaultLayout() = R.layout.visitot_time_item
}
