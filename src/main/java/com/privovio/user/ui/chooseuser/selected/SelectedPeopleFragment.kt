/*
 * Shows the selected groups and users in a non-hideable bottom sheet, reading and changing the
 * selection through the parent fragment's ChooseUserMainViewModel. onViewCreated binds the list to
 * the controller, routes its checkbox callbacks to onGroupStatusChanged and onUserStatusChanged,
 * and then calls loadSelectedPeople. Each invalidate reads selectedRequest and, once it is a
 * Success, pushes its pair into the controller (first as departments, second as workers) and
 * refreshes the count text. The controller is lateinit, so it must be assigned before
 * onViewCreated runs or the first access throws.
 */
package com.privovio.user.ui.chooseuser.selected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.extensions.dp
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroupNode
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.databinding.FragmentSelectedPeopleBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.ChooseUserMainViewModel
import com.privovio.user.ui.chooseuser.ChooseUserViewState

class SelectedPeopleFragment : MvRxBottomSheetFragmentWithBinding<FragmentSelectedPeopleBinding>() {

    /**
     * Scoped to the parent fragment, so toggles made here change the same selection state that the
     * parent screen renders.
     */
    private val chooseUserViewModel: ChooseUserMainViewModel by parentFragmentViewModel(ChooseUserMainViewModel::class)

    lateinit var controller: SelectedPeopleController

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun initUi() {
        super.initUi()

        // The cast and the !! below both throw if the dialog is not a Material bottom sheet or
        // lacks the design_bottom_sheet container.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // With hiding disabled, swiping down cannot dismiss the sheet, so ivClose is the only way
        // to close it.
        behavior.isHideable = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentSelectedPeopleBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: FragmentSelectedPeopleBinding,
        savedInstanceState: Bundle?
    ) {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.setController(controller)
        controller.callback = object : SelectedPeopleController.Callback {
            override fun onDepartmentStatusChanged(userGroup: UserGroupNode, checked: Boolean) {
                chooseUserViewModel.onGroupStatusChanged(userGroup, checked)
            }

            override fun onWorkerStatusChanged(user: User, checked: Boolean) {
                chooseUserViewModel.onUserStatusChanged(user, checked)
            }

        }
        // The result is not returned here; it arrives through selectedRequest and is applied in
        // invalidate.
        chooseUserViewModel.loadSelectedPeople()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun invalidate(binding: FragmentSelectedPeopleBinding) {
        withState(chooseUserViewModel) { chooseUserState: ChooseUserViewState ->
            if (chooseUserState.selectedRequest is Success) {
                controller.departments =
                    chooseUserState.selectedRequest.invoke()?.first ?: emptyList()
                controller.workers =
                    chooseUserState.selectedRequest.invoke()?.second ?: emptyList()
                controller.showContent(true)
                // For example, a pair holding 2 groups and 5 users gives "Selected 2 groups 5
                // users"; a null payload counts as 0 of each.
                binding.tvCount.text = "Selected ${controller.departments.size} groups ${controller.workers.size} users"
            }
        }
    }

    override fun getPeekHeight(): Int {
        // The dp extension converts 400 density-independent pixels to pixels for the collapsed
        // sheet height.
        return 400.dp
    }

    override fun isFullScreen(): Boolean
        = false
    override fun isSheetAlwaysExpanded() = false
}
