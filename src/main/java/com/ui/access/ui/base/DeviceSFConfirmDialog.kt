/*
 * Shows a bottom dialog for downloading an SF file and reports the user's choice through Callback.
 * The user can reuse an existing file or generate a new one. setSFTaskInfo fills the dialog, and
 * it makes sure the binding exists first. It stores showDownloadTimeView and userExistingSFCheck,
 * which refreshChooseCheck and refreshActionBg then read to toggle the check marks, the warning
 * text and the action button's tint. The action button sends userExistingSFCheck == true to the
 * callback. Both buttons clear the callback before dismissing, so one setCallback produces at most
 * one onDownloadSF.
 */
package com.ui.access.ui.base

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ui.access.databinding.AccessDialogDeviceSfConfirmBinding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.base.BottomDialogWithBinding
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.choiceFormat

/**
 * 门禁控制器-SF文件下载确认弹窗
 */
class DeviceSFConfirmDialog(context: Context) :
    BottomDialogWithBinding<AccessDialogDeviceSfConfirmBinding>(context) {

    private var callback: Callback? = null

    /**
     * Pattern passed to choiceFormat with the age of the existing SF in minutes.
     */
    private val formatCreatedTime by lazy { context.getString(R.string.uum_created_time_min_ago) }

    interface Callback {
        /**
         * @param useExistingSF true use exiting sf, otherwise download new sf file
         */
        fun onDownloadSF(useExistingSF: Boolean)
    }

    /**
     * True when downloadTime > 0. It decides whether the warning text may show and whether the
     * action can turn red.
     */
    private var showDownloadTimeView = false
    /**
     * Null means no existing SF was offered, true means reuse it and false means generate a new
     * one.
     */
    private var userExistingSFCheck: Boolean? = null

    override fun createBinding(inflater: LayoutInflater): AccessDialogDeviceSfConfirmBinding {
        return AccessDialogDeviceSfConfirmBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvTitle.text = context.getString(R.string.uum_export_file)
        binding.tvAction.text = context.getString(R.string.uum_download)
        binding.tvContent.gravity = Gravity.START

        binding.tvCancel.setOnClickListener {
            callback = null
            dismiss()
        }
        binding.tvAction.setOnClickListener {
            // Both null and false report false, which means download a new file.
            callback?.onDownloadSF(userExistingSFCheck == true)
            callback = null
            dismiss()
        }
    }

    fun setSFTaskInfo(
        downloadTime: Int,
        sfCreateDifMins: Int?
    ) {
        // May run before show(), so the binding is created before any view is written.
        checkCreate()
        showDownloadTimeView = downloadTime > 0
        val hasExistingSF = sfCreateDifMins != null
        if (showDownloadTimeView) {
            val timeTip = SpannableStringBuilder(context.getText(R.string.uum_export_file_unlock_unavailable_tip))
                .append(context.getString(R.string.uum_export_file_time_tip, downloadTime))
            timeTip.applyArgAnnotations(ContextCompat.getColor(context, R.color.blue6))
            binding.tvContent.text = timeTip
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        // Reset on each call so an earlier choice does not carry over. For example,
        // sfCreateDifMins = null leaves it null, and the action reports false.
        userExistingSFCheck = null
        if (hasExistingSF) {
            userExistingSFCheck = true
            binding.tvUseExistingTip.text = formatCreatedTime.choiceFormat(sfCreateDifMins)
            refreshChooseCheck()
        }
        binding.layoutUseExisting.setOnClickListener {
            userExistingSFCheck = true
            refreshChooseCheck()
        }
        binding.layoutGenerateNew.setOnClickListener {
            userExistingSFCheck = false
            refreshChooseCheck()
        }
        binding.layoutChoose.isVisible = hasExistingSF
        // When an SF exists the warning starts hidden because reuse is preselected.
        // refreshChooseCheck shows it again if the user picks generate new.
        binding.tvContent.isVisible = showDownloadTimeView && !hasExistingSF
        refreshActionBg()
    }

    private fun checkCreate() {
        // create() runs only while mBinding is still null, so repeated setSFTaskInfo calls do not
        // create the dialog again.
        if (mBinding == null) create()
    }

    private fun refreshChooseCheck() {
        binding.ivUseExistingCheck.isVisible = userExistingSFCheck == true
        binding.ivGenerateNewCheck.isVisible = userExistingSFCheck == false
        // Only with a download time does the warning follow the choice: it shows for false and
        // hides for true or null.
        if (showDownloadTimeView) {
            binding.tvContent.isVisible = userExistingSFCheck == false
        }
        refreshActionBg()
    }

    private fun refreshActionBg() {
        val isSelectedExistingSF = userExistingSFCheck == true
        // The tint is red when there is a download time and reuse is not chosen, for example
        // downloadTime = 5 with a null or false choice. Otherwise it is blue.
        binding.tvAction.backgroundTintList = ContextCompat.getColorStateList(
            context,
            if (showDownloadTimeView && !isSelectedExistingSF) {
                R.color.red6
            } else R.color.blue6
        )
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
}
