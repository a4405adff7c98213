/*
 * Renders one Epoxy row for a device's SF export task, and the row's look depends on the task
 * status and the downloading flag. Bind first picks a title, color, info text and which indicator
 * to show (progress bar, spinner or warning icon). It then applies those values and wires the
 * close, warning and row clicks to Callback. The row starts a download only in the fallback state,
 * and exportSFBlocked also dims and disables it.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceSfTaskItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.data.models.device.DeviceSFStatus
import com.privovio.data.models.device.DeviceSFTaskInfo

abstract class DeviceSFTaskModel : ComponentViewBindingModel<AccessDeviceSfTaskItemBinding>() {

    var deviceSFTaskInfo: DeviceSFTaskInfo? = null

    var downloading: Boolean = false

    var exportSFBlocked: Boolean = false

    var callback: Callback? = null

    override fun AccessDeviceSfTaskItemBinding.bind() {
        val holder = this
        autoComponentBind(holder.root, holder.divider)
        val status = deviceSFTaskInfo?.status
        // These locals collect the chosen state; each branch below sets the title values and only
        // the flags that differ from the defaults.
        var titleColor: Int
        var titleId: Int
        var canDownload: Boolean = true
        var infoText: String? = null
        var isProgressVisible: Boolean = false
        var isLoadingVisible: Boolean = false
        var isWarnVisible: Boolean = false
        val ctx = holder.root.context
        if (status == DeviceSFStatus.PENDING.value) {
            // 排队中，检测是否有预计时间，如果有预计时间，展示进度
            canDownload = false
            titleColor = ContextCompat.getColor(ctx, R.color.black_212327)
            titleId = R.string.uum_preparing_sf
            if (deviceSFTaskInfo?.createEstimatedTime != null) {
                isProgressVisible = true
                // A null percentage shows as 0 rather than hiding the bar.
                holder.progressBar.progress = deviceSFTaskInfo?.createPercentage ?: 0
            } else {
                isLoadingVisible = true
            }
        } else if (status == DeviceSFStatus.RUNNING.value) {
            // 生成中，检测是否有预计时间，如果有预计时间，展示进度
            canDownload = false
            titleColor = ContextCompat.getColor(ctx, R.color.black_212327)
            titleId = R.string.uum_generating_sf
            deviceSFTaskInfo?.createEstimatedTime?.let { estimateTime ->
                isProgressVisible = true
                holder.progressBar.progress = deviceSFTaskInfo?.createPercentage ?: 0
                infoText = ctx.getString(
                    R.string.uum_estimated_time_min,
                    if (estimateTime >= 1) {
                        estimateTime.toString()
                    } else {
                        "< 1"
                    }
                )
            } ?: run {
                isLoadingVisible = true
            }
        } else if (status == DeviceSFStatus.COMPLETED.value && downloading) {
            // 下载中，展示百分比
            canDownload = false
            isProgressVisible = true
            holder.progressBar.progress = deviceSFTaskInfo?.downloadPercentage ?: 0
            titleColor = ContextCompat.getColor(ctx, R.color.black_212327)
            titleId = R.string.uum_downloading_sf
        } else {
            titleColor = ContextCompat.getColor(ctx, R.color.blue6)
            titleId = R.string.uum_export_file
            isWarnVisible = true
        }
        holder.tvTitle.setTextColor(titleColor)
        // The title and info text are set on a later frame through post, but tvInfo's visibility
        // is set at once from the same infoText.
        holder.tvTitle.post {
            holder.tvTitle.text = ctx.getString(titleId)
            holder.tvInfo.text = infoText
        }
        holder.tvInfo.isVisible = !infoText.isNullOrEmpty()
        // Cancel is offered only while the task is still queued.
        holder.ivClose.isVisible = status == DeviceSFStatus.PENDING.value
        holder.ivClose.setOnClickListener {
            callback?.cancelSFTask()
        }
        holder.ivWarn.isVisible = isWarnVisible
        holder.ivWarn.setOnClickListener {
            val ctx = holder.root.context
            callback?.downloadWarnTip(ctx)
        }
        holder.spinningBar.isVisible = isLoadingVisible
        holder.progressBar.isVisible = isProgressVisible

        holder.root.isEnabled = !exportSFBlocked
        holder.tvTitle.alpha = if (exportSFBlocked) 0.5f else 1f
        // The click is ignored in the pending, running and downloading states because those
        // branches cleared canDownload.
        holder.root.setOnClickListener {
            if (canDownload) {
                callback?.startDownloadSFTask()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_device_sf_task_item

    interface Callback {

        fun downloadWarnTip(context: Context)

        fun startDownloadSFTask()

        fun cancelSFTask()
    }
}
