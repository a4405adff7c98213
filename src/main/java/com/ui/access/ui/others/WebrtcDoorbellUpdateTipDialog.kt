/*
 * Shows a bottom sheet with a doorbell update tip whose icon, title and text depend on the device
 * type. newInstance puts the type into the fragment arguments and sets the style. The lazy
 * deviceType property reads that type back when onViewCreated first uses it. onCreateView must run
 * first, because it sets the binding that onViewCreated fills in.
 */
package com.ui.access.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.access.R
import com.ui.access.databinding.DialogUaUpdateDoorbellWebrtcBinding
import com.privovio.basebusiness.utils.DeviceHelper

class WebrtcDoorbellUpdateTipDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * Build the dialog through this factory: the type is kept in the arguments bundle so it
         * survives fragment recreation, and the style is set before the dialog is created.
         */
        fun newInstance(deviceType: String?): WebrtcDoorbellUpdateTipDialog {
            val dialog = WebrtcDoorbellUpdateTipDialog()
            val bundle = bundleOf("mavericks:arg" to deviceType)
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            return dialog
        }
    }

    /**
     * Null when there are no arguments or the key is absent.
     */
    private val deviceType: String? by lazy {
        arguments?.getString("mavericks:arg")
    }

    private lateinit var binding: DialogUaUpdateDoorbellWebrtcBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return DialogUaUpdateDoorbellWebrtcBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type that DeviceHelper does not report as G2 Pro gets the default Pro content from
        // setupPro.
        val isG2Pro = DeviceHelper.isG2ProType(deviceType)
        if (isG2Pro) {
            binding.ivProIcon.setImageResource(R.drawable.ic_uag2pro_40dp)
            binding.tvProTitle.setText(R.string.access_doorbell_update_tip_pro2_title)
            binding.tvProContent.setText(R.string.access_doorbell_update_tip_pro2_content)
        } else {
            setupPro()
        }
        // OK only closes the sheet and passes no result back.
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }

    private fun setupPro() {
        binding.ivProIcon.setImageResource(R.drawable.ic_uapro_40dp)
        binding.tvProTitle.setText(R.string.access_doorbell_update_tip_pro_title)
        binding.tvProContent.setText(R.string.access_doorbell_update_tip_pro_content)
    }

}
