/*
 * Shows a bottom sheet that reports a failed device unlock and lets the user retry or close it. It
 * shares the activity-scoped UahDetailsViewModel with the host screen, so retry calls unlockDevice
 * on the same model. invalidate reads that model's unlockRequest on each state change to set the
 * tip text.
 */
package com.ui.access.ui.device.details.uah.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.access.databinding.AccessFragmentUnlockFailBinding
import com.ui.access.ui.device.details.uah.UahDetailsViewModel
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class UnlockFailDialogFragment : MvRxBottomSheetFragmentWithBinding<AccessFragmentUnlockFailBinding>() {

    private val uahViewModel: UahDetailsViewModel by activityViewModel()

    override fun isSheetAlwaysExpanded(): Boolean = false

    override fun isFullScreen(): Boolean = false

    /**
     * getDp converts 300 dp to pixels. Because the sheet is not always expanded, it opens at this
     * height.
     */
    override fun getPeekHeight(): Int {
        return getDp(300)
    }

    override fun initInjector() {

    }

    override fun initUi() {
        super.initUi()
        // The cast assumes the base class builds a BottomSheetDialog. Setting isHideable to false
        // stops a downward drag from dismissing the sheet, so only the close and cancel views do.
        val bottomSheet = dialog as BottomSheetDialog
        val view = bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(view)
        behavior.isHideable = false
    }

    override fun createBinding(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): AccessFragmentUnlockFailBinding {
        return AccessFragmentUnlockFailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: AccessFragmentUnlockFailBinding, savedInstanceState: Bundle?) {
        requireBinding().ivClose.setOnClickListener {
            dismiss()
        }
        requireBinding().tvCancel.setOnClickListener {
            dismiss()
        }
        // Retry does not dismiss the sheet. If the new request fails again, invalidate refreshes
        // the tip in place.
        requireBinding().tvRetry.setOnClickListener {
            uahViewModel.unlockDevice()
        }
    }

    override fun invalidate(binding: AccessFragmentUnlockFailBinding) {
        withState(uahViewModel) {
            // In any state other than Fail, the previous tip text is left as it is.
            if (it.unlockRequest is Fail) {
                val error = it.unlockRequest.error
                // The server's message is shown for RetrofitResponseException, and a generic
                // unknown-error string for any other failure.
                requireBinding().tvTip.text = if (error is RetrofitResponseException) {
                    error.msg
                } else {
                    getString(R.string.uum_unifi_unknow)
                }
            }

        }
    }

    companion object {
        fun create() = UnlockFailDialogFragment()
    }
}
