/*
 * Shows the seven weekdays, Sunday first, as a checkable list driven by a schedule view model
 * shared with the host activity. Each state change reaches invalidate, which hands the state to
 * the inner Epoxy controller and asks it to rebuild. The controller adds one check row per day,
 * ticked when the day is in the state's weekday list. Tapping a row asks the view model to flip
 * that day.
 */
package com.privovio.user.ui.visitor.schedule.week

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.schedule.VisitorScheduleViewModel
import com.privovio.user.ui.visitor.schedule.VisitorScheduleViewState
import com.privovio.user.ui.visitor.schedule.WeekOccursOn

class VisitorScheduleWeekFragment: MvRxFragmentWithBinding<UumListLayoutBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares schedule state with anything else using
     * that activity's view model.
     */
    val viewModel: VisitorScheduleViewModel by activityViewModel()

    private val controller: WeekController by lazy { WeekController() }

    /**
     * This order sets both the row order and each row's index, so index 0 is Sunday and 6 is
     * Saturday.
     */
    val weekDays: List<WeekOccursOn> by lazy {
        listOf(
            WeekOccursOn.SUN,
            WeekOccursOn.MON,
            WeekOccursOn.TUE,
            WeekOccursOn.WED,
            WeekOccursOn.THU,
            WeekOccursOn.FRI,
            WeekOccursOn.SAT,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumListLayoutBinding {
        return UumListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() = UserInjector.inject(this)

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        with(requireBinding().rvList) {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) { withOuterPadding(top = R.dimen.page_top_space) }
            setBackgroundColor(ContextCompat.getColor(context, com.privovio.user.R.color.default_neutral_bg))
        }
    }

    override fun invalidate(binding: UumListLayoutBinding) = withState(viewModel) {
        // Skip rendering while the host activity is finishing
        if (activity?.isFinishing == true) {
            return@withState
        }
        // The state must be stored before requesting a build, because buildModels reads this field
        // rather than taking a parameter.
        controller.state = it
        controller.requestModelBuild()
    }

    inner class WeekController : EpoxyController() {
        var state: VisitorScheduleViewState? = null

        override fun buildModels() {
            // Stays null until the first invalidate, so a build before then adds no rows.
            val state = state ?: return
            val editEnable = state.canEdit


            weekDays.forEachIndexed { index, it ->
                val checked = state.weekOccursOnList.contains(it)
                add(ItemCheckModel_().apply {
                    id("week day ${it.dayRes}")
                    // Gives the row's position among the seven, so its background can depend on
                    // where it sits in the group.
                    layoutBg(ViewUtilsK.getOuterBGRes(index, weekDays.size))
                    title(getString(it.dayRes) )
                    editEnable(editEnable)
                    checked(checked)
                    itemOnClicked {
                        // Sends the opposite of the checked value captured when this row was
                        // built, so the tap asks for the reverse of what the row showed.
                        viewModel.weekDayCheckChange(it, !checked)
                    }
                })
            }
        }
    }
}
