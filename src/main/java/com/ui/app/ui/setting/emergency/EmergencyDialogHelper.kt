/*
 * Builds a bottom confirm dialog for choosing between evacuation and lockdown and for running the
 * matching callback. The chosen mode lives in a local flag that the two option click listeners
 * share with the confirm listener. On confirm, the dialog shows a loading view, disables its
 * confirm and cancel controls and invokes one callback.
 */
package com.ui.app.ui.setting.emergency

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.app.R
import com.ui.app.databinding.UlpConsoleDialogEmerBinding
import com.privovio.base.ui.BottomCustomConfirmDialog
import com.privovio.basebusiness.extensions.setClickEnable

object EmergencyDialogHelper {
    fun createEmergencyDialog(
        context: Context,
        layoutInflater: LayoutInflater,
        applyEvacuation: () -> Unit,
        applyLockdown: () -> Unit
    ): BottomCustomConfirmDialog {
        val binding = UlpConsoleDialogEmerBinding.inflate(layoutInflater)
        val dialog = BottomCustomConfirmDialog(context)
        dialog.setTitleIsVisible(false)
        dialog.setActionIsVisible(false)
        dialog.setContentLayout(binding.root)
        // Dark theme uses a dedicated dialog background
        runCatching {
            val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isNight = currentNightMode == Configuration.UI_MODE_NIGHT_YES
            if (isNight)
                dialog.setBackgroundColor(R.color.dashboard_emer_dialog_bg)
        }
        dialog.setCanceledOnTouchOutside(false)

        val currentSelectIsEvacuation = true
        // Captured and changed by the click lambdas below; it starts as evacuation.
        var isEvacuation = currentSelectIsEvacuation
        binding.loadingView.apply { visibility = View.GONE }
        binding.layoutEvacuation.setOnClickListener {
            isEvacuation = true
            binding.layoutEvacuation.isSelected = true
            binding.layoutLockdown.isSelected = false
            binding.tvTip.text = context.getString(R.string.uum_emergency_evacuation_tip)
            binding.tvConfirm.text = context.getString(R.string.ulp_setting_enable_emergency_unlock_button)
            binding.tvConfirm.background = ContextCompat.getDrawable(context, R.drawable.text_green_bg)
        }
        binding.layoutLockdown.setOnClickListener {
            isEvacuation = false
            binding.layoutEvacuation.isSelected = false
            binding.layoutLockdown.isSelected = true
            binding.tvTip.text = context.getString(R.string.uum_emergency_lockdown_tip)
            binding.tvConfirm.text = context.getString(R.string.ulp_setting_enable_emergency_lock_button)
            binding.tvConfirm.background = ContextCompat.getDrawable(context, R.drawable.text_red_bg)
        }

        // Runs the evacuation listener so the selection state, tip, button text and green
        // background are set before the dialog is shown. Without it the views keep their layout
        // defaults.
        binding.layoutEvacuation.performClick()
        binding.layoutConfirm.setOnClickListener {
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingView.showLoading()
            // Blocks a second callback or a cancel while the action is pending. Nothing here
            // re-enables these controls or dismisses the dialog on confirm.
            binding.layoutConfirm.setClickEnable(false)
            binding.tvCancel.setClickEnable(false)
            if (isEvacuation)
                applyEvacuation.invoke()
            else
                applyLockdown.invoke()
        }

        // The close icon is not disabled on confirm, so it can still dismiss the dialog during
        // loading.
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }
}
