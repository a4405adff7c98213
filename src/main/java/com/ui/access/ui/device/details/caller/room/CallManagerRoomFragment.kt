/*
 * Runs the directory room editing screen: the list comes from an injected controller, and the view
 * model is shared across the activity. Each user action in the list either goes straight to the
 * view model or opens another routed screen with a request code. onActivityResult matches those
 * codes and hands the returned data back to the view model: 1001 for the name, 1002 for the dial
 * code, 1000 for the schedule, 2 for editing receivers and 18 for adding a call group. invalidate
 * then pushes the view model state into the controller according to the state of the initial
 * request.
 */
package com.ui.access.ui.device.details.caller.room

import android.app.Activity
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
import com.ui.access.ui.device.details.caller.room.edit.CallerManagerRoomEditArg
import com.ui.access.ui.device.details.caller.room.edit.EditType
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.utils.showDialogWithTitle
import com.privovio.data.args.CallerScheduleArg
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.CommonEmptyEditArg
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerExtra
import com.privovio.data.models.device.Vertices
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class CallManagerRoomFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    /**
     * Scoped to the activity, so state set here is still there while a pushed fragment such as
     * CallerCallNextGroupFragment is on screen.
     */
    private val viewModel: DirectoryRoomViewModel by activityViewModel()

    /**
     * Filled by AccessInjector in initInjector, which must run before onViewCreated reads
     * controller.adapter.
     */
    @Inject
    lateinit var controller: CallManagerRoomController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumTitleListLayoutBinding =
        UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UumTitleListLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        initUiToolbar()
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                withOuterPadding(top = BaseR.dimen.zero_space)
            }
        }
        // Every list interaction comes through this callback; the fragment itself holds no editing
        // state.
        controller.setCallBack(object : CallManagerRoomController.CallBack {
            override fun onDirectoryNameClicked(name: String) {
                withState(viewModel) {
                    // With no current room there is no room id to edit, so the click does nothing.
                    val roomId = it.currentRoom?.roomId ?: return@withState
                    // The edit screen also gets every other vertex's name, with the current room's
                    // name removed and "none" for vertices without extra, plus the full vertex
                    // list; its result returns under code 1001.
                    Router.build("/access/caller_manager_edit")
                        .with(
                            "mavericks:arg",
                            CommonEmptyEditArg(
                                CallerManagerRoomEditArg(
                                    R.string.access_manage_directory_display_name,
                                    R.string.access_manage_directory_display_name,
                                    R.string.uum_edit_enter,
                                    name,
                                    EditType.NAME,
                                    it.deviceId,
                                    roomId,
                                    it.orgVertices.map { item -> item.extra?.name ?: "none" }.filterNot { item ->
                                        item == (it.currentRoom?.name ?: "")
                                    },
                                    it.isSupportDirectoryDirect,
                                    it.nodeId,
                                    it.currentRoom,
                                    it.orgVertices
                                )
                            )
                        )
                        .requestCode(1001)
                        .go(this@CallManagerRoomFragment)
                }
            }

            override fun onDirectoryDialCodeClicked(code: String) {
                withState(viewModel) {
                    // Same flow as the name edit, but using the room field and request code 1002;
                    // the subtitle switches to the option variant when direct directory calling is
                    // supported.
                    val roomId = it.currentRoom?.roomId ?: return@withState
                    Router.build("/access/caller_manager_edit")
                        .with(
                            "mavericks:arg",
                            CommonEmptyEditArg(
                                CallerManagerRoomEditArg(
                                    R.string.access_manage_directory_dial_code,
                                    if (it.isSupportDirectoryDirect) R.string.access_manage_directory_dial_code_option else R.string.access_manage_directory_dial_code,
                                    R.string.uum_call_dial_hint,
                                    code,
                                    EditType.DIAL,
                                    it.deviceId,
                                    roomId,
                                    it.orgVertices.map { item -> item.extra?.room ?: "none" }.filterNot { item ->
                                        item == (it.currentRoom?.room ?: "")
                                    },
                                    it.isSupportDirectoryDirect,
                                    it.nodeId,
                                    it.currentRoom,
                                    it.orgVertices
                                )
                            )
                        )
                        .requestCode(1002)
                        .go(this@CallManagerRoomFragment)
                }
            }

            override fun onReceiverClicked(extra: CallerExtra) {
                withState(viewModel) {
                    // Unlike the name and dial edits, a null room id does not stop the schedule
                    // screen from opening. Only a missing schedule target type does.
                    val roomId = it.currentRoom?.roomId
                    val id = extra.fetchId()
                    val targetType = extra.fetchScheduleTargetType() ?: return@withState
                    val device = it.device
                    Router.build("/access/caller_manager_schedule")
                        .with(
                            "mavericks:arg",
                            CallerScheduleArg(
                                it.deviceId,
                                id,
                                extra.fetchName() ?: "",
                                targetType,
                                roomId,
                                extra.fetchScheduleId(),
                                false,
                                device != null && device.hasTemplate()
                            )
                        )
                        .requestCode(1000)
                        .go(this@CallManagerRoomFragment)
                }
            }

            override fun onRemoveSwipe(vertices: Vertices) {
                viewModel.removeCaller(vertices)
            }

            override fun onSelectReceiversClick(index: Int?) {
                withState(viewModel) {
                    // The chosen group index is stored in the view model before the chooser opens
                    // with code 2, so the returned receivers can be applied to that group; a null
                    // index leaves the stored index unchanged.
                    if (index != null) {
                        viewModel.updateIndex(index)
                    }
                    selectReceivers(it, 2, index)
                }
            }

            override fun onDirectoryRemoveClick() {
                viewModel.removeDirectory()
            }

            override fun onAddCallGroupClick() {
                withState(viewModel) {
                    // Code 18 marks the chooser as adding a new group rather than editing one.
                    selectReceivers(it, 18)
                }
            }

            override fun onCallGroupNextClick(index: Int, timeoutType: CallNextType) {
                // Pushed within this activity instead of routed for a result; the lambda writes
                // the chosen next time into the group at index.
                start(CallerCallNextGroupFragment.create(timeoutType) {
                    viewModel.updateNextTime(index, it)
                })
            }

            override fun onDialNumberTipClick() {
                requireContext().showDialogWithTitle(getString(R.string.access_manage_directory_dial_code), getString(R.string.access_manage_directory_dial_code_tip))
            }

            override fun onDirectoryNameChange(name: String) {
                // Inline edits use the same view model methods as the results for codes 1001 and
                // 1002.
                viewModel.changeDirectoryName(name)
            }

            override fun onDirectoryDialCodeChange(code: String) {
                viewModel.changeDirectoryCode(code)
            }
        })
    }

    /**
     * Back and close both report RESULT_OK and finish the whole activity. The right button turns
     * on validation in the controller before confirming, so field errors can be shown.
     */
    private fun initUiToolbar() {
        withState(viewModel) {
            requireBinding().uiToolbarView.init(
                title = it.title,
                mode = UiToolbarMode.Normal,
                backListener = {
                    baseActivity.setResult(Activity.RESULT_OK)
                    baseActivity.finish()
                },
                closeListener = {
                    baseActivity.setResult(Activity.RESULT_OK)
                    baseActivity.finish()
                },
                rightListener = {
                    controller.setPerformValidate(true)
                    viewModel.onConfirmClicked()
                },
                rightText = getString(R.string.uum_create)
            )
        }
    }

    /**
     * Builds the receiver chooser arguments for either editing a group (code 2) or adding one
     * (code 18).
     */
    private fun selectReceivers(it: DirectoryRoomState, requestCode: Int, index: Int? = null) {
        // Without call flow, each vertex gives its id, falling back to deviceId, then uniqueId,
        // then an empty string.
        val oldAllIds: List<String> = if (it.supportCallFlow) {
            toSelectIds(it.callGroups)
        } else {
            it.vertices.map {
                it.extra?.id ?: it.extra?.deviceId ?: it.extra?.uniqueId ?: ""
            }
        }
        val isAdd = requestCode == 18 //选取接收者或者添加接收者
        // These ids become disableIds. Without call flow nothing is disabled. When adding a group,
        // every id already used is disabled. When editing, only ids from the other groups are
        // disabled: if groups yield [a,b] and [c] and index is 1, then oldAllIds is [a,b,c] and
        // [a,b] are disabled.
        val selectedIds: List<String> = if (!it.supportCallFlow) {
            emptyList()
        } else {
            if (index == null) {
                //从主界面新增一组进来
                oldAllIds
            } else {
                //取反，从需要编辑的那一组拿到所有已经被选择的ids，然后从oldAllIds移除即可
                val newSelectedIds = toSelectIds(listOf(it.callGroups[index]))
                oldAllIds.filterNot { id ->
                    newSelectedIds.contains(id)
                }
            }
        }
        // A single group shows the plain receivers title. Otherwise it shows the 1-based group
        // number: index 2 gives group 3, adding a group gives the next number, and any other
        // null index gives group 1.
        val title = if (it.callGroups.size == 1) {
            getString(R.string.access_receivers)
        } else {
            getString(R.string.uum_call_group_count, (index ?: if (requestCode == 18) it.callGroups.size else 0) + 1)
        }
        // selectedIds always carries every existing id, even when one group is being edited.
        // showAllSelected is true only with call flow and a specific group.
        Router.build("/access/caller_manager_choose")
            .with(
                "mavericks:arg",
                ReceiverUserArgs(
                    selectedIds = oldAllIds,
                    disableIds = selectedIds,
                    device = it.device,
                    title = if (it.callGroups.isEmpty()) {
                        // With no groups yet, the header always reads as adding receivers,
                        // whatever the request code.
                        getString(R.string.access_manage_receivers_add)
                    } else if (requestCode == 18) {
                        getString(R.string.uum_add_call_group)
                    } else {
                        getString(R.string.uum_manage_call_group, title)
                    },
                    showAllSelected = if (it.supportCallFlow) index != null else false,
                    tabTitle = title,
                    buttonText = getString(if (it.callGroups.isEmpty() || isAdd) R.string.uum_add else R.string.uum_save),
                    hideCancel = true
                )
            )
            .requestCode(requestCode)
            .go(this@CallManagerRoomFragment)
    }

    /**
     * The toolbar switches to Edit mode once the directory exists; before that it stays Normal and
     * its title is refreshed from state on every pass.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(viewModel) {
        binding.uiToolbarView.updateMode(if (it.isCreated) UiToolbarMode.Edit else UiToolbarMode.Normal)
        if (!it.isCreated) {
            binding.uiToolbarView.updateTitle(it.title)
        }
        when (it.initRequest) {
            is Loading -> {
                // The loading view appears only when the state asks for it, so a reload can leave
                // the current content on screen.
                if (it.showLoading)
                    controller.showLoading()
            }

            is Fail -> {
                controller.showError()
            }

            is Success -> {
                // The controller gets the whole state before it is asked to show content.
                controller.setMState(it)
                controller.showContent(stable = true)
            }

            else -> {
                //nothing
            }
        }
    }

    /**
     * Sets RESULT_OK before finishing, as the toolbar listeners do, and only then defers to the
     * base handling.
     */
    override fun onBackPressedSupport(): Boolean {
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finish()
        return super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.run {
                        viewModel.updateReceivers(this)
                    }
                }
                18 -> {
                    data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.run {
                        viewModel.updateGroup(this)
                    }
                }
                1000 -> {
                    // Unlike the other branches, a missing extra is passed on as null instead of
                    // being skipped.
                    viewModel.updateSchedule(data?.getParcelableExtra("EXTRA_DATA"))
                }
                1002 -> {
                    data?.getStringExtra("EXTRA_DATA")?.run {
                        viewModel.changeDirectoryCode(this)
                    }
                }
                1001 -> {
                    data?.getStringExtra("EXTRA_DATA")?.run {
                        viewModel.changeDirectoryName(this)
                    }
                }
            }
        }
    }

    /**
     * Declared empty.
     */
    companion object
}
