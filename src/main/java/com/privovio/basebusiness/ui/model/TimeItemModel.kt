/*
 * Binds one row showing a title plus a date and a time, each derived from an epoch-seconds string
 * and formatted for the device's time zone. Each value view is hidden when its string is empty.
 * Tapping the date or time forwards to its callback only when editing is enabled. Otherwise the
 * click listeners on those views and on the row are cleared.
 */
package com.privovio.basebusiness.ui.model

import androidx.core.view.isVisible
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.VisitotTimeItemBinding
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper

/**
 * 访客时间
 */
abstract class TimeItemModel : ComponentViewBindingModel<VisitotTimeItemBinding>() {

    var title: String = ""
    var timeOnClicked: (() -> Unit)? = null
    var dateOnClicked: (() -> Unit)? = null
    var editEnable: Boolean = false
    var timeValue: String = ""
    var dateValue: String = ""
    var titleRes: Int? = null

    /**
     * The title text is set first, then replaced by titleRes when that is non-zero.
     */
    override fun VisitotTimeItemBinding.bind() {
        val binding = this
        autoComponentBind(binding.item, binding.divider)
        val context = binding.item.context
        binding.tvTime.text = title
        titleRes?.run {
            if (this != 0) {
                binding.tvTime.setText(this)
            }
        }
        // dateValue must be a numeric seconds count, because toLong throws on any other non-empty
        // text. It is scaled to milliseconds, so "1700000000" becomes 1700000000000.
        if (dateValue.isNotEmpty()) {
            val time: String =
                TimeZoneHelper.getTimeWithTimeZone(
                    dateValue.toLong() * 1000,
                    DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT(context)
                )
            binding.tvDateValue.text = time
            binding.tvDateValue.isVisible = true
        } else {
            binding.tvDateValue.isVisible = false
        }
        if (timeValue.isNotEmpty()) {
            // Unlike the date, the time pattern comes from getTimeFormat, so the same
            // seconds-to-milliseconds value is shown as a clock time.
            val dateFormmat = DateFormatHelper.getTimeFormat(context)
            val timeStr: String =
                TimeZoneHelper.getTimeWithTimeZone(timeValue.toLong() * 1000, dateFormmat)
            binding.tvTimeValue.text = timeStr
            binding.tvTimeValue.isVisible = true
        } else {
            binding.tvTimeValue.isVisible = false
        }
        // When editing is enabled, the row's own listener is left as it was, and only the value
        // views get callbacks.
        if (editEnable) {
            binding.tvDateValue.setOnClickListener {
                dateOnClicked?.invoke()
            }
        } else {
            binding.item.setOnClickListener(null)
            binding.tvDateValue.setOnClickListener(null)
        }
        if (editEnable) {
            binding.tvTimeValue.setOnClickListener {
                timeOnClicked?.invoke()
            }
        } else {
            binding.item.setOnClickListener(null)
            binding.tvTimeValue.setOnClickListener(null)
        }

    }

    override fun getDefaultLayout(): Int = R.layout.visitot_time_item
}
