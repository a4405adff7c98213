/*
 * Shows an adoption progress bar with a tip text. startProgressBar animates the bar from 0 to 99
 * over the given duration, 5000 ms by default, so it stops short of full; setProgressComplete then
 * sets 100 and cancels the animator. Each start stops the previous animation first.
 */
package com.privovio.basebusiness.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.basebusiness.databinding.UlpDeviceAdoptProgressBinding

/**
 * Device Adoption Progress ProgressBar
 */
class DeviceAdoptProgressView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflates through the generated binding's static inflate method, looked up by reflection, and
    // attaches the layout to this view.
    private val viewBinding: UlpDeviceAdoptProgressBinding =
        UlpDeviceAdoptProgressBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(context), this, true) as UlpDeviceAdoptProgressBinding

    // 动画结束时的进度值
    private var timeCountDawn = 99

    // 动画
    private var animator: ValueAnimator? = null

    fun startProgressBar(duration: Long = 5000) {
        // Detaches listeners from any running animator so it cannot keep writing progress after
        // the restart.
        stopProgressBar()
        viewBinding.progressBar.progress = 0
        animator = ValueAnimator.ofInt(0, timeCountDawn).setDuration(duration).apply {
            addUpdateListener {
                try {
                    viewBinding.progressBar.progress = (it.animatedValue as Int)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        animator?.start()
    }

    fun setProgress(progress: Int) {
        viewBinding.progressBar.progress = progress
    }

    fun stopProgressBar() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    fun setProgressComplete() {
        viewBinding.progressBar.progress = 100
        // Stopping removes the update listener, so a running animation cannot overwrite the 100
        // afterwards.
        stopProgressBar()
    }

    fun setProgressStr(tip: String) {
        viewBinding.tvAdopting.text = tip
    }
}
