/*
 * Lists the schedules from the view state as selectable rows and returns the chosen schedule's
 * detail to the calling screen. Each invalidate passes the latest state to an inner Epoxy
 * controller, which rebuilds the rows. Tapping a row asks the view model to load that schedule's
 * detail. The subscription on scheduleDetailRequest then shows an error toast on failure, or puts
 * the loaded detail in the result and finishes the host activity.
 */
package com.ui.policy.ui.schedule.selectv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoSelectV2Model_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class SelectV2ScheduleFragment : MvRxFragmentWithBinding<UumListLayoutBinding>() {
    private val viewModel: SelectV2ScheduleViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    private val controller = SelectV2ScheduleController()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumListLayoutBinding =
        UumListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() = PolicyInjector.inject(this)

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                withOuterPadding(
                    top = R.dimen.page_top_space,
                    paddingBottom = R.dimen.list_bottom_space
                )
            }
        }

        // uniqueOnly() stops a success value that was already handled from being delivered again,
        // for example after the view is recreated, so the activity does not finish twice on the
        // same detail.
        viewModel.asyncSubscribe(SelectV2ScheduleViewState::scheduleDetailRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) { scheduleDetail ->

            val intent = Intent().apply {
                putExtra("EXTRA_DATA", scheduleDetail)
            }
            // The caller reads the loaded detail from the "EXTRA_DATA" extra when the result is
            // RESULT_OK.
            baseActivity.setResult(Activity.RESULT_OK, intent)
            baseActivity.finish()

        }
    }

    override fun invalidate(binding: UumListLayoutBinding) {
        withState(viewModel) { state ->
            controller.state = state
            controller.requestModelBuild()
        }
    }

    private inner class SelectV2ScheduleController : EpoxyController() {
        var state: SelectV2ScheduleViewState? = null
        override fun buildModels() {
            val models = buildList<EpoxyModel<*>> {
                // A null state or a null schedules list builds an empty list.
                state?.schedules?.forEachIndexed { index, schedule ->
                    add(InfoSelectV2Model_().apply {
                        // Joining the index with uniqueId keeps model ids distinct even if two
                        // schedules share a uniqueId. For example, "0 a" and "1 a" are different
                        // ids.
                        id("$index ${schedule.uniqueId}")
                        title(schedule.name)
                        info(
                            PolicyUtils.getRecurringSchedule(
                                requireContext(),
                                schedule
                            )
                        )
                        enable(true)
                        // At most the row whose uniqueId equals selectScheduleId is checked. No
                        // row is checked when nothing matches.
                        check(schedule.uniqueId == state?.selectScheduleId)
                        listener {
                            viewModel.requestScheduleDetail(schedule.uniqueId)
                        }
                    })
                }
            }
            // The rows are added through addModelsAutoBgDivider, not one by one, so that helper
            // decides the row backgrounds and dividers.
            addModelsAutoBgDivider(models)
        }
    }
}
