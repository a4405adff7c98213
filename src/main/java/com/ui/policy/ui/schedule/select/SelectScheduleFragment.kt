/*
 * Shows a non-hideable bottom sheet that lists schedules, with the list rendered by an injected
 * controller attached to the sheet's list view. The view model's state drives the UI: each
 * invalidate maps the schedule request's progress to the controller's loading, error, empty or
 * list display. A retry listener handed to the controller calls back into the view model.
 * Injection in initInjector has to fill the controller before onViewCreated binds it to the list.
 */
package com.ui.policy.ui.schedule.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.policy.R
import com.ui.policy.databinding.PolicyActivitySelectScheduleBinding
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import javax.inject.Inject

class SelectScheduleFragment :
    MvRxBottomSheetFragmentWithBinding<PolicyActivitySelectScheduleBinding>() {
    private val viewModel: SelectScheduleViewModel by fragmentViewModel()

    @Inject
    lateinit var controller: SelectScheduleController

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Collapsed height of the sheet, with 360 passed through getDp.
     */
    override fun getPeekHeight(): Int {
        return 360.getDp()
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): PolicyActivitySelectScheduleBinding {
        return PolicyActivitySelectScheduleBinding.inflate(inflater, parent, false)
    }

    override fun initUi() {
        super.initUi()
        // Fails with an exception if the dialog is not a BottomSheetDialog or has no
        // design_bottom_sheet view, so this relies on the dialog already existing.
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        //禁止手势折叠下拉
        behavior.isHideable = false
    }

    override fun onViewCreated(
        binding: PolicyActivitySelectScheduleBinding,
        savedInstanceState: Bundle?
    ) {
        // Tapping outside or pressing back still dismisses the sheet, even though the drag-to-hide
        // gesture is off.
        isCancelable = true
        binding.rvList.setController(controller)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDown.setOnClickListener {
            javaClass
            dismiss()
        }
        // Whatever the controller wires this listener to triggers viewModel.onRetry.
        controller.retryClickListener = View.OnClickListener {
            viewModel.onRetry()
        }
    }

    override fun invalidate(binding: PolicyActivitySelectScheduleBinding) {
        // Uninitialized requests fall through to the empty else branch and leave the controller
        // unchanged.
        withState(viewModel) { state ->
            when (state.scheduleRequest) {
                is Loading -> {
                    controller.showLoading()
                }

                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(state.scheduleRequest.error))
                }

                is Success -> {
                    // A successful but empty result shows the empty state, and id and schedules
                    // keep their earlier values. Only a non-empty result pushes new data to the
                    // controller.
                    if (state.schedules.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.id = state.id
                        controller.schedules = state.schedules
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
