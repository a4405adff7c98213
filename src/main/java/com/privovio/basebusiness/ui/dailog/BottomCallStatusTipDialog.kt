/*
 * Shows a bottom sheet telling the user whether a call was answered or canceled. newInstance
 * stores the status in the arguments under EXTRA_DATA and applies the no-title sheet style.
 * onCreateView inflates and binds the layout, and onViewCreated picks the icon and texts from the
 * status. After the first layout the sheet is expanded once. The close icon and the OK button both
 * only dismiss.
 */
package com.privovio.basebusiness.ui.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.DialogBottomCallStatusBinding

class BottomCallStatusTipDialog : BottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments; Bundle.getInt gives 0 when the key is missing, and the value
     * is null only when there are no arguments, so both cases show the canceled variant.
     */
    private val callStatus: Int? by lazy { arguments?.getInt("EXTRA_DATA") }
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogBottomCallStatusBinding

    companion object {
        fun newInstance(status: Int): BottomCallStatusTipDialog {
            return BottomCallStatusTipDialog().apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                arguments = bundleOf("EXTRA_DATA" to status)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomCallStatusBinding.bind(inflater.inflate(R.layout.dialog_bottom_call_status, container, false))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener { dismiss() }
        // status 1 means the call was answered
        val isCallAnswered = callStatus == 1
        // Example: status 1 gives the answered icon and texts, while 0, 2 or a missing status give
        // the canceled ones.
        binding.ivStatus.setImageResource(if (isCallAnswered) R.drawable.icon_call_answered else R.drawable.icon_call_canceled)
        binding.tvStatus.text = getString(if (isCallAnswered) R.string.uum_call_answered else R.string.uum_call_canceled)
        binding.tvStatusTip.text =
            getString(if (isCallAnswered) R.string.uum_call_answered_tip else R.string.uum_call_canceled_tip)
    }
}
