/*
 * A full-screen bottom sheet that hosts a child content fragment. It also reports failures of the
 * ENT view model's test-wiring request as error toasts, and shows the host activity's progress
 * dialog while that request or the re-pair-readers request is loading. Both view models are
 * activity-scoped, so this sheet shares their state with the rest of the host activity. Closing
 * the sheet calls resetTestWiring before the base dismissal runs.
 */
package com.ui.access.ui.device.details.ent.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.access.databinding.AccessEntTestWiringDialogBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.ent.EntDetailsViewModel
import com.ui.access.ui.device.details.ent.EntDetailsViewState
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import javax.inject.Inject

/**
 * Bottom sheet that hosts the test wiring content of an ENT device.
 */
class TestWiringDialogFragment : MvRxBottomSheetFragmentWithBinding<AccessEntTestWiringDialogBinding>() {

    @Inject
    lateinit var appToast: AppToast

    private val viewModel by activityViewModel(DetailsViewModel::class)
    /**
     * Scoped to the activity, so the request states observed here are the ones other screens in
     * the same activity start.
     */
    private val entViewModel by activityViewModel(EntDetailsViewModel::class)

    override fun initInjector() = AccessInjector.inject(this)

    override fun getTheme(): Int {
        return R.style.TranBottomSheet
    }

    override fun initUi() {
        super.initUi()

        // The transparent background lets the layout's own shape show instead of the sheet's
        // default surface.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        // With hiding disabled, the sheet cannot be swiped away; it closes only through dismiss.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.isHideable = false
    }

    override fun isFullScreen(): Boolean
        = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        AccessEntTestWiringDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: AccessEntTestWiringDialogBinding, savedInstanceState: Bundle?) {
        requireBinding().ivClose.setOnClickListener {
            dismiss()
        }

        // uniqueOnly delivers each distinct request value once, so a resubscription does not
        // repeat an earlier error toast.
        entViewModel.asyncSubscribe(
            EntDetailsViewState::testWiringRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            },
            onSuccess = {
            }
        )

        // The tag check stops a second content fragment from being added when the view is
        // recreated and the child manager already holds one.
        if (childFragmentManager.findFragmentByTag("TEST_WIRING_CONTENT_FRAGMENT") == null) {
            childFragmentManager.commit {
                replace(
                    binding.flContainer.id,
                    TestWiringContentFragment.create(),
                    "TEST_WIRING_CONTENT_FRAGMENT"
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        entViewModel.resetTestWiring()
        super.onDismiss(dialog)
    }

    /**
     * Runs on each state change; the cast requires the host activity to be a BaseActivity.
     */
    override fun invalidate(binding: AccessEntTestWiringDialogBinding) {
        withState(entViewModel) { state ->
            if (state.testWiringRequest is Loading || state.rePairReadersRequest is Loading) {
                (activity as BaseActivity).showProgressDialog()
            } else {
                (activity as BaseActivity).hideProgressDialog()
            }
        }
    }

    companion object {
        fun create() = TestWiringDialogFragment()
    }
}
