package com.privovio.identification.ui.nfcmanager.register

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentNfcPermissionBinding
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class NfcPermissionFragment :
    MvRxBottomSheetFragmentWithBinding<IdentificationFragmentNfcPermissionBinding>() {

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.TranBottomSheet
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationFragmentNfcPermissionBinding {
        return IdentificationFragmentNfcPermissionBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.isDraggable = false
    }

    override fun onViewCreated(binding: IdentificationFragmentNfcPermissionBinding, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            if (activity != null)  startActivity(intent)
        }
    }

    override fun initInjector() {
    }

    override fun invalidate(binding: IdentificationFragmentNfcPermissionBinding) {
    }

    override fun onResume() {
        super.onResume()

        val enabled = NfcAdapter.getDefaultAdapter(context).isEnabled
        if (enabled) {
            dismiss()
        }
    }
}
