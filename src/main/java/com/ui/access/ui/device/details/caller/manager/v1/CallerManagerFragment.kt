/*
 * Shows a device's caller setup as a list rendered by an injected controller and driven by a view
 * model scoped to the host activity. User actions arrive through the controller's callback and
 * open routed screens, each started with its own request code. onActivityResult matches that code
 * and passes the returned data back into the view model. invalidate then turns the new state into
 * loading, error or content on the controller. Leaving by the toolbar or by back always reports
 * RESULT_OK to the host activity.
 */
package com.ui.access.ui.device.details.caller.manager.v1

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
import com.ui.access.ui.device.details.caller.toSelectIds
import com.ui.access.ui.device.details.caller.group.CallerCallNextGroupFragment
import com.ui.access.ui.device.details.caller.manager.CallerManagerState
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R.dimen
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.data.args.CallerDirectoryArgs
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

class CallerManagerFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {
    /**
     * Scoped to the host activity rather than this fragment, so the state is kept while child
     * fragments are pushed on top.
     */
    private val viewModel: CallerManagerViewModel by activityViewModel()

    /**
     * Filled by AccessInjector in initInjector; it must be set before onViewCreated reads
     * controller.adapter, or the lateinit access throws.
     */
    @Inject
    lateinit var controller: CallerManagerController

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumTitleListLayoutBinding {
        return UumTitleListLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        // Reads the state once to set the initial title; later title changes come through
        // invalidate.
        withState(viewModel) {
            binding.uiToolbarView.init(title = it.title, onBackClick = {
                baseActivity.setResult(RESULT_OK)
                baseActivity.finish()
            })
        }
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            withOuterPadding(paddingHorizontal = dimen.zero_space)
        }
        // Every controller action is routed here; the callback is replaced on each view creation,
        // so it always points at the current view.
        controller.callBack = object : CallerManagerController.CallBack {
            override fun onChangeCallMethodClicked() {
                start(CallerMethodFragment())
            }

            override fun onEditDirectoryClicked(nodeId: String?, name: String?) {
                editDirectoryRoom(
                    name = name.orEmpty(),
                    nodeId = nodeId,
                    isCreate = false
                )
            }

            override fun onCreateDirectoryClick() {
                editDirectoryRoom(
                    requireContext().getString(R.string.access_manage_directory_create_title),
                    null,
                    isCreate = true
                )
            }

            override fun onRemoveSwipe(vertices: Vertices) {
                viewModel.removeCaller(vertices)
            }

            // The chosen group index is stored in the view model before the picker opens, so the
            // returned selection can be applied to that group; a null index skips the update.
            override fun onSelectReceiversClick(index: Int?) {
                withState(viewModel) {
                    index?.let {
                        viewModel.updateIndex(it)
                    }
                    selectReceivers(it, REQUEST_SELECT_RECEIVERS, index)
                }
            }

            override fun onAddCallGroupClick() {
                withState(viewModel) { selectReceivers(it, REQUEST_ADD_CALL_GROUP) }
            }

            // The chosen time is written back only for the group index captured when the row was
            // clicked.
            override fun onCallGroupNextClick(index: Int, timeoutType: CallNextType) {
                start(CallerCallNextGroupFragment.create(timeoutType) { nextTime ->
                    viewModel.updateNextTime(index, nextTime)
                })
            }

            override fun onReceiverClicked(extra: CallerExtra) {
                withState(viewModel) {
                    val receiverId = extra.fetchId()
                    // When no schedule target type can be read, the click does nothing.
                    val targetId = extra.fetchScheduleTargetType() ?: return@withState

                    Router.build("/access/caller_manager_schedule")
                        .with(
                            "mavericks:arg",
                            CallerScheduleArg(
                                callerId = it.deviceId,
                                receiverId = receiverId,
                                receiverName = extra.fetchName().orEmpty(),
                                receiverType = targetId,
                                scheduleId = extra.fetchScheduleId(),
                                hasTemplate = it.device?.hasTemplate() == true
                            )
                        )
                        .requestCode(REQUEST_SCHEDULE)
                        .go(this@CallerManagerFragment)
                }
            }
        }
    }

    /**
     * Builds the picker arguments; the request code decides both the title and how the result is
     * applied later.
     */
    private fun selectReceivers(state: CallerManagerState, requestCode: Int, index: Int? = null) {
        // In call-flow mode, ids come from all call groups; otherwise each vertex gives its
        // extra's id, then deviceId, then uniqueId, or an empty string when none is set or extra
        // is null.
        val allSelectedIds = if (state.supportCallFlow) {
            state.callGroups.toSelectIds()
        } else state.vertices.map { it.extra?.let { extra ->
            extra.id ?: extra.deviceId ?: extra.uniqueId
        } ?: "" }
        // Receivers of the other call groups can't be picked for the edited group
        val selectedIds = if (state.supportCallFlow) {
            if (index == null) {
                allSelectedIds
            } else {
                // The index must be a valid position in callGroups. Example: groups [A,B] and [C]
                // with index 1 give unSelectIds [A,B].
                allSelectedIds.filter { !listOf(state.callGroups[index]).toSelectIds().contains(it) }
            }
        } else emptyList<String>()
        val isAdd = requestCode == REQUEST_ADD_CALL_GROUP
        // With exactly one group, the plain receivers label is used; otherwise the count string
        // gets index+1, so a null index yields 1.
        val groupName = getString(
            if (state.callGroups.size == 1) R.string.access_receivers
            else R.string.uum_call_group_count, (index ?: 0) + 1)
        // Title priority: no groups means add receivers, then adding a group, otherwise managing
        // the numbered group.
        val title = if (state.callGroups.isEmpty()) {
            getString(R.string.access_manage_receivers_add)
        } else if (isAdd) {
            getString(R.string.uum_add_call_group)
        } else getString(R.string.uum_manage_call_group, groupName)
        // The button reads Add when nothing exists yet or a group is being added, and Save when an
        // existing group is edited.
        val submitText = getString(
            if (state.callGroups.isEmpty() || isAdd) R.string.uum_add
            else R.string.uum_save
        )
        val selectSchedule = state.supportCallFlow && index != null
        Router.build("/access/caller_manager_choose")
            .with(
                "mavericks:arg",
                ReceiverUserArgs(
                    ids = allSelectedIds,
                    unSelectIds = selectedIds,
                    device = state.device,
                    title = title,
                    rightButtonText = submitText,
                    isAdd = isAdd
                )
            )
            .requestCode(requestCode)
            .go(this)
    }

    /**
     * Opens the directory editor. isOrgDirectory is true only when the current call method still
     * equals the original one.
     */
    fun editDirectoryRoom(name: String, nodeId: String?, isCreate: Boolean) {
        withState(viewModel) {
            val vertices = it.vertices
            // Finds the extra of the vertex whose nodeId matches; only the edit branch uses it.
            val extra = vertices.firstOrNull { vertices -> vertices.nodeId == nodeId }?.extra
            val keepMethod = it.orgCallMethod == it.callMethod
            // Creating passes no extra and no edges; editing passes the matched extra and the
            // current edges.
            val args = if (isCreate) CallerDirectoryArgs(
                name,
                nodeId.orEmpty(),
                isCreate,
                null,
                device = it.device,
                vertices = vertices,
                isOrgDirectory = keepMethod
            ) else {
                CallerDirectoryArgs(
                    name,
                    nodeId.orEmpty(),
                    isCreate,
                    extra,
                    device = it.device,
                    vertices = vertices,
                    edges = it.edges,
                    isOrgDirectory = keepMethod
                )
            }

            Router.build("/access/caller_manager_directory")
                .with(
                    "mavericks:arg", args
                )
                .requestCode(REQUEST_DIRECTORY)
                .go(this)
        }
    }

    /**
     * Runs on each state change. The title always updates, but the list reacts only to the request
     * status of the vertices holder; an uninitialized request leaves the list unchanged.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.updateTitle(state.title)

            when (state.verticesHolder.listHolder.request) {
                is Loading -> {
                    // While loading, the loading view appears only if state.showLoading allows it.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    // The list and the full state are handed to the controller before showContent,
                    // so it draws from fresh data.
                    controller.vertices = state.verticesHolder.listHolder.list
                    controller.mState = state
                    controller.showContent(true)
                }
                else -> {}
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A saved directory switches the original method to DIRECTORY and then reloads the data.
        if (requestCode == REQUEST_DIRECTORY && resultCode == RESULT_OK) {
            viewModel.changeOrgDirectoryMethod(CallMethodType.DIRECTORY)
            viewModel.refresh()
        }
        if (requestCode == REQUEST_SELECT_RECEIVERS && resultCode == RESULT_OK) {
            // If the result has no CallerSelectBundle under EXTRA_DATA, nothing is updated.
            data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.let {
                viewModel.updateReceivers(it)
            }
        }
        if (requestCode == REQUEST_ADD_CALL_GROUP && resultCode == RESULT_OK) {
            data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.let {
                viewModel.updateGroup(it)
            }
        }
        if (requestCode == REQUEST_SCHEDULE && resultCode == RESULT_OK) {
            // Unlike the other results, this one is passed on even when data or its extra is null.
            viewModel.updateReceiverSchedule(data?.getParcelableExtra<CallerScheduleEditResult>("EXTRA_DATA"))
        }
    }


    /**
     * Does the same as the toolbar back button, so the host always gets RESULT_OK on exit.
     */
    override fun onBackPressedSupport(): Boolean {
        baseActivity.setResult(RESULT_OK)
        baseActivity.finish()
        return super.onBackPressedSupport()
    }

    /**
     * These codes tell the results apart in onActivityResult, so every value must stay distinct.
     */
    companion object {
        private const val REQUEST_DIRECTORY = 1002
        private const val REQUEST_SELECT_RECEIVERS = 2
        private const val REQUEST_SCHEDULE = 1000
        private const val REQUEST_ADD_CALL_GROUP = 18
    }
}
