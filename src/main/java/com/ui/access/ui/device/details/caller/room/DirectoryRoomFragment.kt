/*
 * Shows an editable directory room entry as a list under a toolbar, with both driven by a view
 * model scoped to the host activity. The injected controller renders each state snapshot into the
 * list. Its callbacks send name, dial code, validation, swipe-removal and directory-removal events
 * back to the view model. Choosing receivers opens a picker screen with request code 1, and the
 * returned selection is passed to the view model.
 */
package com.ui.access.ui.device.details.caller.room

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.DoorGuardArgs
import com.privovio.data.models.device.Vertices
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class DirectoryRoomFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    /**
     * Scoped to the activity, so this state is shared with anything else in the same activity that
     * uses this view model, and it outlives this fragment's view.
     */
    private val viewModel: DirectoryRoomViewModel by activityViewModel()

    /**
     * Filled in by initInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: DirectoryRoomController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumTitleListLayoutBinding {
        // Passing false leaves attaching the view to the fragment machinery.
        return UumTitleListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {

        // Title and Save label are read once here, not in invalidate, so later state changes do
        // not update them. The toolbar's back arrow and its Cancel close; its Save confirms.
        withState(viewModel) {
            binding.uiToolbarView.init(
                title = it.title,
                saveBtnText = getString(if (it.isCreated) R.string.uum_add else R.string.uum_apply),
                onBackClick = { baseActivity.finish() },
                onCancelBtnClick = { baseActivity.finish() },
                onSaveBtnClick = { viewModel.onConfirmClicked() }
            )
        }


        binding.rvList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = controller.adapter
            with(ViewUtilsK) {
                // Sets the list's top outer padding to the zero_space dimension.
                it.withOuterPadding(top = com.privovio.basebusiness.R.dimen.zero_space)
            }
        }
        // The controller calls these hooks from list interactions, and each one only forwards to
        // the view model.
        controller.callBack = object : DirectoryRoomController.CallBack {
            override fun onRemoveSwipe(vertices: Vertices) {
                viewModel.removeCaller(vertices)
            }

            override fun onSelectReceiversClick() {
                withState(viewModel) { state ->
                    val selectedResults = state.vertices
                    val args = DoorGuardArgs(
                        doorId = state.doorId,
                        ids = selectedResults.map { it.extra?.id ?: it.extra?.deviceId ?: "" },
                        title = requireContext().getString(R.string.access_select_receivers)
                    )

                    // Request code 1 must match the check in onActivityResult, or the picker's
                    // result is ignored.
                    Router.build("/select/choose/door_guard")
                        .with("mavericks:arg", args)
                        .requestCode(1)
                        .go(this@DirectoryRoomFragment)
                }
            }

            override fun onDirectoryRemoveClick() {
                viewModel.removeDirectory()
            }

            override fun onInputNameValidateChange(validate: Boolean) {
                viewModel.changeNameValidateSuccess(validate)
            }

            override fun onInputCodeValidateChange(validate: Boolean) {
                viewModel.changeCodeValidateSuccess(validate)
            }

            override fun onDirectoryNameChange(name: String) {
                viewModel.changeDirectoryName(name)
            }

            override fun onDirectoryDialCodeChange(code: String) {
                viewModel.changeDirectoryCode(code)
            }
        }
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) {
            // The toolbar's edit mode shows Save and Cancel, its normal mode the back arrow (Close).
            if (it.isCreated) {
                binding.uiToolbarView.updateMode(UiToolbarMode.Edit)
                // Save is enabled only when both fields are non-empty and both validation flags
                // are true, so name "A" with an empty dial code leaves it disabled.
                binding.uiToolbarView.updateSaveBtnEnabled(
                    it.directoryName.isNotEmpty() && it.directoryDialCode.isNotEmpty()
                            && it.nameValidateSuccess && it.codeValidateSuccess
                )
            } else {
                binding.uiToolbarView.updateMode(if (it.isEditMode) UiToolbarMode.Edit else UiToolbarMode.Normal)
            }
            // The full snapshot is handed over before showContent, so the rebuild reads the
            // current state.
            controller.mState = it

            controller.showContent(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // A cancelled picker or any other request code is ignored, and a missing EXTRA_DATA
            // extra is skipped by the safe call.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                data?.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")?.let {
                    viewModel.updateReceivers(it)
                }
            }
    }
}
