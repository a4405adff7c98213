package com.privovio.identification.ui.nfcmanager.register

import android.content.Context
import android.content.res.Configuration
import com.privovio.base.ui.BottomCustomConfirmDialog
import com.privovio.identification.R
import com.privovio.identification.databinding.IdenticationDialogNfcRegisteringViewBinding

class RegisterCardDialog constructor(context: Context) :
    BottomCustomConfirmDialog(context) {

    private val viewBinding by lazy {
        IdenticationDialogNfcRegisteringViewBinding.inflate(layoutInflater)
    }

    private val dismissRunnable = Runnable { dismiss() }

    init {
        setTitleIsVisible(false)
        setActionIsVisible(false)
        setCanceledOnTouchOutside(false)
        setCanceledOnTouchOutside(false)

        try {
            val ui = context.resources.configuration.uiMode
            if (ui and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                setBackgroundColor(R.color.neutral0)
            }
        } catch (t: Throwable) {

        }

        viewBinding.tvCancel.setOnClickListener {
            dismissInternal()
        }
        viewBinding.ivClose.setOnClickListener {
            dismissInternal()
        }

        setContentLayout(viewBinding.root)
    }

    fun showResultView() {
        viewBinding.ivIcon.setBackgroundResource(R.drawable.icon_nfc_register_done)
        delayDismiss()
    }

    private fun dismissInternal() {
        viewBinding.root.removeCallbacks(dismissRunnable)
        dismiss()
    }


    private fun delayDismiss(delay: Long = 2000L) {
        viewBinding.root.removeCallbacks(dismissRunnable)
        viewBinding.root.postDelayed(dismissRunnable, delay)
    }
}
