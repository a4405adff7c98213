/*
 * Epoxy model for picking how a policy is scheduled: three tabs (always, predefined, custom), a
 * toggle for using a predefined schedule, and an embedded CustomScheduleView. The scheduleAlways
 * and scheduleIsPredefined attributes decide which tab is selected and what is shown. Clicks and
 * toggle changes are only reported through Callback and never change the model itself, so the
 * owner must rebuild the model with new attributes. Edits made inside the schedule view are passed
 * on through CustomScheduleCallback. The schedule view is created on demand, reused on later
 * binds, and dropped when it was built for the other predefined state.
 */
package com.ui.policy.ui.policy.model

import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.core.ui.component.switch_.UiToggle
import com.ui.policy.R
import com.ui.policy.databinding.PolicyScheduleTypeItemBinding
import com.ui.policy.ui.schedule.widget.CustomScheduleView
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class PolicySelectScheduleModel : ViewBindingEpoxyModelWithHolder<PolicyScheduleTypeItemBinding>() {

    @EpoxyAttribute
    var scheduleIsPredefined: Boolean = false

    /**
     * These methods report what the user asked for. The selection only changes after the owner
     * rebinds with new attributes.
     */
    interface Callback {
        fun onAlwaysClicked()
        fun onPreDefinedScheduleClicked()
        fun onCustomClicked()
        fun onPreScheduleChecked(isChecked: Boolean)
        fun onPreScheduleClick(uniqueId: String?)
    }

    @EpoxyAttribute
    var showCustomScheduleLayout: Boolean = false

    @EpoxyAttribute
    var hideTab: Boolean = false

    @EpoxyAttribute
    var customScheduleDetailParam: CustomScheduleDetailParam? = null

    @EpoxyAttribute
    var colorType: Int? = null

    @EpoxyAttribute
    var scheduleAlways: Boolean = true

    @EpoxyAttribute
    var canEdit: Boolean = true

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var callback: Callback? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var customScheduleCallback: CustomScheduleCallback? = null

    @EpoxyAttribute
    var usePreScheduleSwitchCanEdit: Boolean = true

    @EpoxyAttribute
    var scheduleTip: String = ""

    @EpoxyAttribute
    var showSaveAsPredefinedSchedule: Boolean = true

    // View tag key recording whether the schedule view was built for a predefined schedule
    private val scheduleIsPredefinedTag = -1608272121

    override fun PolicyScheduleTypeItemBinding.bind() {
        clTab.isVisible = hideTab.not()
        tvAlways.isSelected = scheduleAlways
        tvPredefined.isSelected = scheduleIsPredefined
        // Custom is the remaining case. For example, scheduleAlways=false and
        // scheduleIsPredefined=false selects only the custom tab.
        tvCustom.isSelected = !scheduleAlways && !scheduleIsPredefined
        // Shown either for a predefined schedule that is not "always", or whenever
        // showCustomScheduleLayout forces it on.
        customScheduleLayout.isVisible = (!scheduleAlways && scheduleIsPredefined) || showCustomScheduleLayout
        customScheduleViewLayout.isVisible = !scheduleAlways
        clUsePreSchedule.isVisible = (showCustomScheduleLayout)
        // This one flag sets both the toggle's enabled state and whether the predefined tab is
        // visible.
        val switchCanEdit = usePreScheduleSwitchCanEdit
        tvPredefined.isVisible = switchCanEdit
        // The toggle does not keep its own checked state. It shows scheduleIsPredefined and only
        // reports changes, so it flips only after a rebind.
        usePreScheduleSwitch.setContent {
            AccessTheme {
                UiToggle(
                    checked = scheduleIsPredefined,
                    onCheckedChange = {
                        callback?.onPreScheduleChecked(it)
                    },
                    enabled = switchCanEdit

                )
            }
        }
        clPreSchedule.isVisible = scheduleIsPredefined
        clPreSchedule.setClickEnable(canEdit)
        tvPreScheduleName.text = customScheduleDetailParam?.name.orEmpty()
        clPreSchedule.setOnClickListener {
            // The uniqueId is null when there is no schedule detail.
            callback?.onPreScheduleClick(customScheduleDetailParam?.uniqueId)
        }
        // With no schedule detail, any existing schedule view is kept as it is, neither updated
        // nor removed.
        customScheduleDetailParam?.let {
            val customScheduleView = customScheduleViewLayout.children.firstOrNull()
            // The tag holds the predefined flag the view was last bound with. A view with no tag
            // or a different flag is discarded, so it is rebuilt in the correct mode. This also
            // happens when scheduleAlways is true, and in that case no new view is added.
            if (customScheduleView != null && customScheduleView.getTag(scheduleIsPredefinedTag) != scheduleIsPredefined) {
                customScheduleViewLayout.removeAllViews()
            }
            if (!scheduleAlways) {
                var scheduleView = customScheduleViewLayout.children.firstOrNull()
                // initListener and the tip are applied only when the view is created, so a changed
                // scheduleTip does not reach a view that is being reused.
                if (scheduleView == null) {
                    scheduleView = CustomScheduleView(root.context).apply {
                        initListener()
                        setScheduleTip(scheduleTip)
                    }
                    customScheduleViewLayout.addView(scheduleView)
                }
                if (scheduleView is CustomScheduleView) {
                    scheduleView.apply {
                        setTag(scheduleIsPredefinedTag, scheduleIsPredefined)
                        // A predefined schedule is always shown read-only, even when canEdit is
                        // true.
                        setEditable(canEdit && !scheduleIsPredefined)
                        setScheduleDetailParam(it)
                        setColorType(colorType)
                        setShowLocalTime(true)
                        // Runs on every bind, so a rebind never leaves a panel in edit mode.
                        exitAllPanelEditMode()
                        // Inside apply this resolves to the schedule view's own callback, not the
                        // model's Callback. It is reassigned on each bind, so events go to the
                        // current customScheduleCallback.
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
        }
        tvAlways.setClickEnable(canEdit)
        tvPredefined.setClickEnable(canEdit)
        tvCustom.setClickEnable(canEdit)
        tvAlways.setOnClickListener {
            // Tapping the tab that is already selected does nothing.
            if (scheduleAlways) return@setOnClickListener
            callback?.onAlwaysClicked()
        }
        tvPredefined.setOnClickListener {
            if (scheduleIsPredefined) return@setOnClickListener
            callback?.onPreDefinedScheduleClicked()
        }
        tvCustom.setOnClickListener {
            // This fires only when custom is not already the active choice.
            if (scheduleAlways || scheduleIsPredefined) {
                callback?.onCustomClicked()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.policy_schedule_type_item

    /**
     * Forwards edits made in the embedded schedule view (holiday exceptions, adding, removing or
     * updating day schedules, holiday details) to the owner.
     */
    interface CustomScheduleCallback {

        fun onHolidayExceptionsChanged(checked: Boolean)

        fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)

        fun onAddScheduleClicked(dayScheduleType: DayScheduleType)

        fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)

        fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)
    }
}
