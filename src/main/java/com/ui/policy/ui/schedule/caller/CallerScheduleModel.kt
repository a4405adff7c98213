/*
 * Binds an Epoxy row where the user picks one of three schedule modes (always, predefined or
 * custom) for a caller policy, and shows a schedule editor that matches the mode. The bound
 * attributes decide which tab is selected, which layouts are visible and whether the controls can
 * be clicked. Tab clicks and the toggle report through Callback. Edits made inside the embedded
 * CustomScheduleView report through CustomScheduleCallback. The editor view is created inside
 * customScheduleViewLayout the first time it is needed and reused on later binds. It is tagged
 * with the predefined flag so it can be dropped when that flag changes.
 */
package com.ui.policy.ui.schedule.caller

import androidx.compose.runtime.remember
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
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

@EpoxyModelClass
abstract class CallerScheduleModel : ViewBindingEpoxyModelWithHolder<PolicyScheduleTypeItemBinding>() {

    @EpoxyAttribute
    var callback: Callback? = null

    /**
     * Passed unchanged to CustomScheduleView.setColorType on each bind where the editor is
     * configured, so null is forwarded as is.
     */
    @EpoxyAttribute
    var colorType: Int? = null

    @EpoxyAttribute
    var customScheduleCallback: CustomScheduleCallback? = null

    /**
     * Supplies the predefined schedule name and the editor's data; when it is null the editor is
     * neither created nor updated.
     */
    @EpoxyAttribute
    var customScheduleDetailParam: CustomScheduleDetailParam? = null

    var hideTab: Boolean = false
        private set

    @EpoxyAttribute
    var scheduleIsPredefined = false

    var showCustomScheduleLayout = false
        private set

    /**
     * Together with scheduleIsPredefined this picks the selected tab: Always when true, Predefined
     * when scheduleIsPredefined is true, and Custom only when both are false.
     */
    @EpoxyAttribute
    var scheduleAlways: Boolean = true

    @EpoxyAttribute
    var canEdit: Boolean = true

    /**
     * Controls both whether tvPredefined is shown and whether the predefined toggle is enabled.
     */
    @EpoxyAttribute
    var usePreScheduleSwitchCanEdit: Boolean = true

    @EpoxyAttribute
    var scheduleTip: String = ""

    override fun getDefaultLayout(): Int {
        return R.layout.policy_schedule_type_item
    }

    /**
     * View tag key under which the editor stores the scheduleIsPredefined value it was last
     * configured with.
     */
    private val scheduleIsPredefinedTag = -1608272121

    override fun PolicyScheduleTypeItemBinding.bind() {
        val binding = this
        binding.clTab.isGone = hideTab

        binding.tvAlways.isSelected = scheduleAlways
        binding.tvPredefined.isSelected = scheduleIsPredefined
        binding.tvCustom.isSelected = !scheduleAlways && !scheduleIsPredefined

        // For example, scheduleAlways=false with scheduleIsPredefined=true shows the layout, while
        // scheduleAlways=true hides it unless showCustomScheduleLayout is set.
        binding.customScheduleLayout.isVisible = (!scheduleAlways && scheduleIsPredefined) || showCustomScheduleLayout
        binding.customScheduleViewLayout.isVisible = !scheduleAlways

        binding.clUsePreSchedule.isVisible = showCustomScheduleLayout
        // This local copy is captured by the composable below, so the toggle uses the value from
        // this bind.
        val usePreScheduleSwitchCanEdit = usePreScheduleSwitchCanEdit
        binding.tvPredefined.isVisible = usePreScheduleSwitchCanEdit

        binding.usePreScheduleSwitch.setContent {
            AccessTheme {
                // Keying remember on the model instance keeps one lambda across recompositions
                // while the same model stays bound; binding a new model instance creates a fresh
                // lambda that reads that model's callback.
                UiToggle(
                    checked = scheduleIsPredefined,
                    onCheckedChange = remember(this@CallerScheduleModel) {
                        { callback?.onPreScheduleChecked(it) }
                    },
                    enabled = usePreScheduleSwitchCanEdit
                )
            }
        }

        binding.clPreSchedule.isVisible = scheduleIsPredefined
        binding.clPreSchedule.setClickEnable(canEdit)
        binding.tvPreScheduleName.text = customScheduleDetailParam?.name.orEmpty()
        binding.clPreSchedule.setOnClickListener {
            // uniqueId is null when no detail param is bound, and it is passed through as null.
            callback?.onPreScheduleClick(customScheduleDetailParam?.uniqueId)
        }

        val customSchedule = customScheduleDetailParam
        if (customSchedule != null) {
            // getTag returns null for a child that was never tagged, and null never equals a
            // Boolean, so such a child is removed too.
            val firstChild = binding.customScheduleViewLayout.children.firstOrNull()
            if (firstChild != null) {
                // The existing view was built for the other schedule mode, so rebuild it
                if (firstChild.getTag(scheduleIsPredefinedTag) != scheduleIsPredefined) {
                    binding.customScheduleViewLayout.removeAllViews()
                }
            }
            if (!scheduleAlways) {
                // The first child is reused when present, so the editor is built and added at most
                // once per mode change.
                val scheduleView = binding.customScheduleViewLayout.children.firstOrNull()
                    ?: CustomScheduleView(binding.root.context).also {
                        it.initListener()
                        it.setScheduleTip("")
                        it.setIconRes(R.drawable.policy_scheduler_item_time)
                        it.setHolidayTitle(it.context.getString(R.string.uum_holiday_exceptions))
                        binding.customScheduleViewLayout.addView(it)
                    }
                // If the reused child is not a CustomScheduleView, none of the configuration below
                // is applied.
                if (scheduleView is CustomScheduleView) {
                    scheduleView.setTag(scheduleIsPredefinedTag, scheduleIsPredefined)
                    // Predefined schedules are shown read-only even when canEdit is true.
                    scheduleView.setEditable(canEdit && !scheduleIsPredefined)
                    scheduleView.setScheduleDetailParam(customSchedule)
                    scheduleView.setColorType(colorType)
                    scheduleView.setIconRes(R.drawable.policy_scheduler_item_time)
                    scheduleView.setShowLocalTime(true)
                    scheduleView.exitAllPanelEditMode()
                    // The callback is reassigned on every bind, so a reused view forwards to the
                    // current model's customScheduleCallback.
                    scheduleView.callback = object : CustomScheduleView.Callback {

                        override fun updateSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
                            customScheduleCallback?.onUpdateScheduleChanged(daySchedule, dayScheduleType)
                        }

                        override fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
                            customScheduleCallback?.onRemoveScheduleClicked(daySchedule, dayScheduleType)
                        }

                        override fun addSchedule(dayScheduleType: DayScheduleType) {
                            customScheduleCallback?.onAddScheduleClicked(dayScheduleType)
                        }

                        override fun onHolidayExceptionsChanged(checked: Boolean) {
                            customScheduleCallback?.onHolidayExceptionsChanged(checked)
                        }

                        override fun updateHolidayDetail(holidayGroupDetail: HolidayGroupDetail) {
                            customScheduleCallback?.onUpdateHolidayChanged(holidayGroupDetail)
                        }
                    }
                }
            }
        }

        binding.tvAlways.setClickEnable(canEdit)
        binding.tvPredefined.setClickEnable(canEdit)
        binding.tvCustom.setClickEnable(canEdit)

        // A click on the tab that is already selected does nothing; Custom reports a click only
        // while another tab is selected.
        binding.tvAlways.setOnClickListener {
            if (scheduleAlways) {
                return@setOnClickListener
            }
            callback?.onAlwaysClicked()
        }

        binding.tvPredefined.setOnClickListener {
            if (scheduleIsPredefined) {
                return@setOnClickListener
            }
            callback?.onPreDefinedScheduleClicked()
        }

        binding.tvCustom.setOnClickListener {
            if (scheduleAlways || scheduleIsPredefined) {
                callback?.onCustomClicked()
            }
        }
    }

    /**
     * The model never changes its own flags. It only reports through these methods, so the
     * selection changes only after a new model is bound.
     */
    interface Callback {
        fun onAlwaysClicked()
        fun onPreScheduleChecked(isChecked: Boolean)
        fun onPreScheduleClick(uniqueId: String?)
        fun onPreDefinedScheduleClicked()
        fun onCustomClicked()
    }

    /**
     * Each CustomScheduleView.Callback event is relayed one-to-one to the matching method here.
     */
    interface CustomScheduleCallback {
        fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onHolidayExceptionsChanged(checked: Boolean)
        fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onAddScheduleClicked(dayScheduleType: DayScheduleType)
        fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)
    }
}
