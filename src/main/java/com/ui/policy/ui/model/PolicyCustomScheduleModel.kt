/*
 * Binds a CustomScheduleView inside an Epoxy list from the model's attributes and relays the
 * view's edit events outward. On each bind, and only when customScheduleDetailParam is non-null,
 * it pushes the tip, editability, color type and detail param into the view, then installs a
 * Callback. That Callback maps each view event one-to-one onto the matching CustomScheduleCallback
 * method.
 */
package com.ui.policy.ui.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.policy.R
import com.ui.policy.databinding.PolicyCustomScheduleModelBinding
import com.ui.policy.ui.schedule.widget.CustomScheduleView
import com.privovio.baseservice.policy.CustomScheduleCallback
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class PolicyCustomScheduleModel : ViewBindingEpoxyModelWithHolder<PolicyCustomScheduleModelBinding>() {

    @EpoxyAttribute
    var customScheduleDetailParam: CustomScheduleDetailParam? = null

    @EpoxyAttribute
    var customScheduleCallback: CustomScheduleCallback? = null

    /**
     * Defaults to true, so the view is editable unless a caller turns it off.
     */
    @EpoxyAttribute
    var canEdit: Boolean = true

    @EpoxyAttribute
    var scheduleTip: String = ""

    /**
     * A null value is passed straight to setColorType rather than being replaced with a default.
     */
    @EpoxyAttribute
    var colorType: Int? = null

    override fun getDefaultLayout() = R.layout.policy_custom_schedule_model

    override fun PolicyCustomScheduleModelBinding.bind() {
        customScheduleView.apply {
            // When the detail param is null, bind sets nothing, so the view keeps whatever data
            // and callback it already had.
            customScheduleDetailParam?.let {
                initListener()
                setScheduleTip(scheduleTip)
                setEditable(canEdit)
                setColorType(colorType)
                setScheduleDetailParam(it)
                // A new Callback is created on every bind. It reads customScheduleCallback only
                // when an event fires, and the safe calls mean events are silently dropped while
                // that attribute is null.
                callback = object : CustomScheduleView.Callback {
                    override fun removeSchedule(
                        daySchedule: DaySchedule,
                        dayScheduleType: DayScheduleType
                    ) {
                        customScheduleCallback?.onRemoveScheduleClicked(daySchedule, dayScheduleType)
                    }

                    override fun addSchedule(dayScheduleType: DayScheduleType) {
                        customScheduleCallback?.onAddScheduleClicked(dayScheduleType)
                    }

                    override fun onHolidayExceptionsChanged(checked: Boolean) {
                        customScheduleCallback?.onHolidayExceptionsChanged(checked)
                    }

                    override fun updateSchedule(
                        daySchedule: DaySchedule,
                        dayScheduleType: DayScheduleType
                    ) {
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
