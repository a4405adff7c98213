/*
 * An Epoxy model that binds a two-tab schedule chooser, predefined versus custom, from its
 * attributes. bind() sets tab selection and visibility, then routes tab and predefined-row taps to
 * Callback. When customScheduleDetailParam is present, it creates one CustomScheduleView inside
 * customScheduleViewLayout on first bind and reuses it afterwards. Each bind pushes the param,
 * editability, color and dates into that view and forwards its edit events to
 * CustomScheduleCallback.
 */
package com.ui.policy.ui.schedule.visitor

import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.policy.R
import com.ui.policy.databinding.PolicyVisitorScheduleTypeItemBinding
import com.ui.policy.ui.schedule.widget.CustomScheduleView
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * Model for choosing a visitor's schedule, either a predefined one or a custom one.
 */
@EpoxyModelClass(layout = R.layout.policy_visitor_schedule_type_item)
abstract class VisitorSelectScheduleModel : ViewBindingEpoxyModelWithHolder<PolicyVisitorScheduleTypeItemBinding>() {
    /**
     * Receives tab switches and taps on the predefined schedule row.
     */
    @EpoxyAttribute
    var callback: Callback? = null

    /**
     * Receives every edit event raised by the embedded CustomScheduleView.
     */
    @EpoxyAttribute
    var customScheduleCallback: CustomScheduleCallback? = null

    @EpoxyAttribute()
    val hideTab: Boolean = false

    @EpoxyAttribute
    var scheduleIsPredefined: Boolean = false

    /**
     * When null, no CustomScheduleView is created or updated, and the predefined name text is set
     * to null.
     */
    @EpoxyAttribute
    var customScheduleDetailParam: CustomScheduleDetailParam? = null

    @EpoxyAttribute
    val canEdit: Boolean = true

    @EpoxyAttribute
    var startDateOnClicked: (() -> Unit)? = null

    @EpoxyAttribute
    var endDateOnClicked: (() -> Unit)? = null

    @EpoxyAttribute
    var colorType: Int? = null

    /**
     * Only controls whether the predefined tab is visible; its clickability still follows canEdit.
     */
    @EpoxyAttribute
    var usePreScheduleSwitchCanEdit: Boolean = true

    /**
     * Start date shown in the custom schedule's time picker.
     */
    @EpoxyAttribute
    var startDateValue: String = ""

    /**
     * End date shown in the custom schedule's time picker.
     */
    @EpoxyAttribute
    var endDateValue: String = ""

    override fun PolicyVisitorScheduleTypeItemBinding.bind() {
        val binding = this
        binding.clTab.isVisible = !hideTab
        // The two tabs always get opposite selected states from this single flag.
        binding.tvPredefined.isSelected = scheduleIsPredefined
        binding.tvPredefined.isVisible = usePreScheduleSwitchCanEdit
        binding.tvCustom.isSelected = !scheduleIsPredefined

        // The custom schedule container's visibility follows scheduleIsPredefined directly, so it
        // is shown only when the flag is true.
        binding.customScheduleLayout.isVisible = scheduleIsPredefined
        binding.clPreSchedule.setClickEnable(canEdit)
        binding.tvPreScheduleName.text = customScheduleDetailParam?.name
        binding.clPreSchedule.setOnClickListener {
            // Passes null when there is no detail param.
            callback?.onPreScheduleClick(customScheduleDetailParam?.uniqueId)
        }

        customScheduleDetailParam?.let {
            // Only the first child is checked, so rebinding reuses the existing view instead of
            // adding another one.
            var customScheduleView = binding.customScheduleViewLayout.children.firstOrNull()
            if (customScheduleView == null) {
                customScheduleView = CustomScheduleView(binding.root.context).apply {
                    initListener()
                    setHolidayTitle(context.getString(R.string.uum_holiday_exceptions))
                }
                binding.customScheduleViewLayout.addView(customScheduleView)
            }

            // If the first child is some other view type, the view is left untouched.
            if (customScheduleView is CustomScheduleView) {
                customScheduleView.apply {
                    // Schedule rows are editable only in custom mode with canEdit, while dates
                    // need only canEdit. For example, canEdit true with predefined selected gives
                    // fixed rows but editable dates.
                    setEditable(canEdit && !scheduleIsPredefined)
                    setDateEditable(canEdit)
                    setScheduleDetailParam(it)
                    setColorType(this@VisitorSelectScheduleModel.colorType)
                    setShowLocalTime(true)
                    // Closes any panel left in edit mode, so a rebind never shows stale editing
                    // state.
                    exitAllPanelEditMode()
                    // The lambdas read the click attributes at tap time, so a null handler just
                    // ignores the tap.
                    setTimePicker(true, startDateValue, endDateValue, {
                        startDateOnClicked?.invoke()
                    }) {
                        endDateOnClicked?.invoke()
                    }
                    // The callback is replaced on every bind, so events reach the
                    // customScheduleCallback of the model bound most recently.
                    callback = object : CustomScheduleView.Callback {
                        override fun onHolidayExceptionsChanged(checked: Boolean) {
                            customScheduleCallback?.onHolidayExceptionsChanged(checked)
                        }

                        override fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
                            customScheduleCallback?.onRemoveScheduleClicked(daySchedule, dayScheduleType)
                        }

                        override fun addSchedule(dayScheduleType: DayScheduleType) {
                            customScheduleCallback?.onAddScheduleClicked(dayScheduleType)
                        }

                        override fun updateSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
                            customScheduleCallback?.onUpdateScheduleChanged(daySchedule, dayScheduleType)
                        }

                        override fun updateHolidayDetail(holidayGroupDetail: HolidayGroupDetail) {
                            customScheduleCallback?.onUpdateHolidayChanged(holidayGroupDetail)
                        }

                    }
                }
            }
        }
        // The click-enabled state is set separately from the listeners below, which are always
        // attached.
        binding.tvPredefined.setClickEnable(canEdit)
        binding.tvCustom.setClickEnable(canEdit)

        binding.tvPredefined.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so callbacks fire only when
            // the mode would change.
            if (scheduleIsPredefined) {
                return@setOnClickListener
            }
            callback?.onPreDefinedScheduleClicked()
        }
        binding.tvCustom.setOnClickListener {
            if (!scheduleIsPredefined) {
                return@setOnClickListener
            }
            callback?.onCustomClicked()
        }
    }

    /**
     * Returns the same layout as the class annotation.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.policy_visitor_schedule_type_item
    }

    /**
     * Implemented by the host to react to mode switches and predefined schedule selection.
     */
    interface Callback {
        fun onPreDefinedScheduleClicked()
        fun onCustomClicked()
        fun onPreScheduleClick(uniqueId: String?)
    }

    /**
     * Mirrors CustomScheduleView.Callback one to one, with each method receiving that view's
     * arguments unchanged.
     */
    interface CustomScheduleCallback {
        fun onHolidayExceptionsChanged(checked: Boolean)
        fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onAddScheduleClicked(dayScheduleType: DayScheduleType)
        fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)
    }
}
