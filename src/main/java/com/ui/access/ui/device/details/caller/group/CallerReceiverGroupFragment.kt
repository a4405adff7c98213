package com.ui.access.ui.device.details.caller.group

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel
import com.ui.access.ui.device.details.caller.toSelectIds
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.data.args.CallerScheduleArg
import com.privovio.data.args.CallerScheduleEditResult
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerExtra
import com.privovio.data.models.device.Vertices
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

/**
 * The receivers of a caller (v2), opened from CallerManagerFragmentV2's receivers row: the call groups in order with
 * their next-group delays, or the plain receivers list, on the activity's CallerManagerViewModel.
 */
class CallerReceiverGroupFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    private val viewModel: CallerManagerViewModel by activityViewModel()

    @Inject
    lateinit var controller: CallerReceiverGroupController

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        binding.uiToolbarView.init(getString(R.string.access_receivers), onBackClick = { pop() })
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        controller.callBack = object : CallerReceiverGroupController.CallBack {
            override fun onAddCallGroupClick() {
                selectReceivers(REQUEST_ADD_CALL_GROUP, null)
            }

            override fun onCallGroupNextClick(index: Int, timeoutType: CallNextType) {
                start(CallerCallNextGroupFragment.create(timeoutType) { viewModel.updateNextTime(index, it) })
            }

            override fun onReceiverClicked(extra: CallerExtra) {
                withState(viewModel) {
                    val targetType = extra.fetchScheduleTargetType() ?: return@withState
                    Router.build("/access/caller_manager_schedule")
                        .with(
                            "mavericks:arg",
                            CallerScheduleArg(
                                callerId = it.deviceId,
                                receiverId = extra.fetchId(),
                                receiverName = extra.fetchName().orEmpty(),
                                receiverType = targetType,
                                scheduleId = extra.fetchScheduleId(),
                                hasTemplate = it.device?.hasTemplate() == true
                            )
                        )
                        .requestCode(REQUEST_SCHEDULE)
                        .go(this@CallerReceiverGroupFragment)
                }
            }

            override fun onRemoveSwipe(vertices: Vertices) {
                viewModel.removeCaller(vertices)
            }

            override fun onSelectReceiversClick(index: Int?) {
                index?.let { viewModel.updateIndex(it) }
                selectReceivers(REQUEST_SELECT_RECEIVERS, index)
            }
        }
    }

    /** The receiver picker: the other groups' receivers can't be picked for the edited group. */
    private fun selectReceivers(requestCode: Int, index: Int?) {
        withState(viewModel) { state ->
            val selectedIds = state.callGroups.toSelectIds()
            val disabledIds = if (index == null) selectedIds
            else selectedIds.filter { !listOf(state.callGroups[index]).toSelectIds().contains(it) }
            val isAdd = requestCode == REQUEST_ADD_CALL_GROUP
            val groupName = getString(
                if (state.callGroups.size == 1) R.string.access_receivers else R.string.uum_call_group_count, (index ?: 0) + 1
            )
            Router.build("/access/caller_manager_choose")
                .with(
                    "mavericks:arg",
                    ReceiverUserArgs(
                        ids = selectedIds,
                        unSelectIds = disabledIds,
                        device = state.device,
                        title = getString(if (isAdd) R.string.uum_add_call_group else R.string.uum_manage_call_group, groupName),
                        rightButtonText = getString(if (isAdd) R.string.uum_add else R.string.uum_save),
                        isAdd = isAdd
                    )
                )
                .requestCode(requestCode)
                .go(this)
        }
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) { state ->
            when (state.verticesHolder.listHolder.request) {
                is Loading -> if (state.showLoading) controller.showLoading()
                is Fail -> controller.showError()
                is Success -> {
                    controller.mState = state
                    controller.showContent(true)
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_SELECT_RECEIVERS -> data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.let { viewModel.updateReceivers(it) }
            REQUEST_ADD_CALL_GROUP -> data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.let { viewModel.updateGroup(it) }
            REQUEST_SCHEDULE -> viewModel.updateReceiverSchedule(data?.getParcelableExtra<CallerScheduleEditResult>("EXTRA_DATA"))
        }
    }

    companion object {
        private const val REQUEST_SELECT_RECEIVERS = 2
        private const val REQUEST_SCHEDULE = 1000
        private const val REQUEST_ADD_CALL_GROUP = 18
    }
}
