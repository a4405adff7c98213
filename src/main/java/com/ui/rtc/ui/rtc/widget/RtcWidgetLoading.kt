/*
 * A FrameLayout overlay for a live video view that shows a preview image while connecting, an
 * error panel, and a shaking ring icon. setRtcState stores the state and updateView uses it to
 * show the preview, or to hide it shortly after the first frame arrives. setRinging starts a shake
 * animation whose end listener restarts it until a 60-second deadline passes; it then hides the
 * ring and applies the stored state again. isAdminSide picks admin wording for some errors, so set
 * it before calling setErrorState.
 */
package com.ui.rtc.ui.rtc.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ui.rtc.R
import com.ui.rtc.databinding.WidgetRtcLoadingBinding
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcLiveState
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.privovio.log.LoggerManager
import java.util.concurrent.TimeUnit

class RtcWidgetLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to true. It is read only inside setErrorState, so changing it does not update error
     * text that is already shown.
     */
    private var isAdminSide: Boolean = true

    fun setAdminSide(isAdminSide: Boolean) {
        this.isAdminSide = isAdminSide
    }

    private val logger by lazy { LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "RtcWidgetLoading") }
    val binding = WidgetRtcLoadingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the orientation is read once on first use and is not updated if the configuration
     * changes while this view lives.
     */
    val isLandscape by lazy {
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    val previewImageView: ImageView get() = binding.ivPreview


    private var ringAnimatorSet: AnimatorSet? = null
    /**
     * Deadline in elapsedRealtime milliseconds for repeating the shake; 0 means no ring session is
     * active.
     */
    var ringEndTime: Long = 0

    /**
     * Last state passed to setRtcState, applied again when the ring session ends; stays null until
     * that method is called.
     */
    private var mState: RtcLiveState? = null
    /**
     * True fills the view and crops the edges; false shows the whole image inside the view.
     */
    fun setPreviewCorp(corp: Boolean) {
        logger.i("setPreviewCorp $corp")
        if (corp) {
            binding.ivPreview.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            binding.ivPreview.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    private fun setRing(enable: Boolean) {
        logger.i("setupRing enter-> $enable")
        binding.ivRing.isVisible = enable
        if (!enable) {
            ringEndTime = 0
            return
        }
        // Set only when it is zero, so repeated setRing(true) calls within a session do not extend
        // it; starting at 1000 ms gives a deadline of 61000 ms.
        if (ringEndTime == 0L) {
            ringEndTime = SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(60)
        }

        // The keyframes swing between -20 and 20 degrees four times and settle at 0, all within
        // 1200 ms, slowing down toward the end.
        ObjectAnimator.ofFloat(binding.ivRing, "rotation", 0f, -20f, 20f, -20f, 20f, -20f, 20f, -20f, 20f, 0f)
            .setDuration(1200)
            .apply {
                interpolator = DecelerateInterpolator()
            }.also { ani ->

                ringAnimatorSet = AnimatorSet().apply {
                    // Each call builds a new set and overwrites ringAnimatorSet; the listener is
                    // attached to the set, so the Animator passed to onAnimationEnd is that set.
                    playSequentially(ani)
                    addListener(anaListener)
                    start()
                }
            }

    }

    private val anaListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        // Repeats the ring shake until ringEndTime, then hides the ring and restores the current state.
        override fun onAnimationEnd(animation: Animator) {
            if (SystemClock.elapsedRealtime() < ringEndTime) {
                // Adds a 1200 ms pause before each repeat, so one cycle takes about 2400 ms in
                // total.
                ringAnimatorSet?.startDelay = 1200
                logger.i("animation.start()")
                animation.start()
            } else {
                binding.ivRing.isVisible = false
                logger.i("ivRing.isVisible = false")
                // Calls updateView again through setRtcState so the preview visibility matches the
                // last known state; nothing happens if no state was ever set.
                mState?.also { state ->
                    setRtcState(state)
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

    }

    /**
     * The button's visibility is controlled separately by setErrorState.
     */
    fun setupReconnect(onClickListener: OnClickListener) {
        binding.btnReconnect.setOnClickListener(onClickListener)
    }

    fun setRinging(enable: Boolean) {
        logger.i("setRinging $enable")
        setRing(enable)
    }

    fun setRtcState(state: RtcLiveState) {
        logger.i("setRtcState $mState->$state")
        mState = state
        updateView()
    }

    fun setErrorState(error: RtcConnectError, disableReConnect: Boolean = false) {
        logger.i("setErrorState $error")
        // In landscape, both horizontal paddings equal rtc_top_drawer_width; in portrait they are
        // 0.
        val padding = if (isLandscape) resources.getDimensionPixelSize(R.dimen.rtc_top_drawer_width) else 0
        binding.tvErrorContent.setPadding(padding, 0, padding, 0)

        // This is the default visibility; DEVICE_NO_CONNECTED, CODEC_ERROR_AV1 and
        // NO_PERMISSION_PROTECT hide the button even when disableReConnect is false.
        binding.btnReconnect.isVisible = disableReConnect.not()
        // Every listed error fills in the title and content and gives true; any other value gives
        // false, which hides the whole error panel.
        val hasError = when (error) {
            RtcConnectError.CAMERA_IN_USE -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_device_busy_title)
                binding.tvErrorContent.setText(R.string.rtc_ui_device_busy_tip)
                true
            }

            RtcConnectError.REMOTE_ACCESS_DISABLE, RtcConnectError.OTHER -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_failed_title)
                val idContent = if (isAdminSide) R.string.rtc_ui_failed_admin_content else R.string.rtc_ui_failed_content
                binding.tvErrorContent.setText(idContent)
                true
            }

            RtcConnectError.DEVICE_NO_CONNECTED -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_device_offline_title)
                val idContent = if (isAdminSide) R.string.rtc_ui_device_offline_admin_tip else R.string.rtc_ui_device_offline_tip
                binding.tvErrorContent.setText(idContent)
                binding.btnReconnect.isVisible = false
                true
            }

            RtcConnectError.HANDED_BY_OTHER -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_call_answered)
                binding.tvErrorContent.setText(R.string.rtc_ui_call_answered_tip)
                true
            }

            RtcConnectError.DOORBELL_CANCEL -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_call_canceled)
                binding.tvErrorContent.setText(R.string.rtc_ui_call_canceled_tip)
                true
            }

            RtcConnectError.CODEC_ERROR_AV1 -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_failed_title)
                binding.tvErrorContent.setText(R.string.rtc_ui_error_av1_not_supported)
                binding.btnReconnect.isVisible = false
                true
            }

            RtcConnectError.TIME_LIMIT -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_time_limit)
                val idContent = if (isAdminSide) R.string.rtc_ui_time_limit_admin_tip else R.string.rtc_ui_time_limit_tip
                binding.tvErrorContent.setText(idContent)
                true
            }

            RtcConnectError.NO_PERMISSION_PROTECT -> {
                binding.tvErrorTitle.setText(R.string.rtc_ui_no_permission_protect_title)
                binding.tvErrorContent.setText(R.string.rtc_ui_no_permission_protect_tip)
                binding.btnReconnect.isVisible = false
                true
            }

            else -> false
        }
        binding.layoutError.isVisible = hasError
    }


    private fun updateView() {
        logger.i("updateView mState = $mState")
        when (mState) {
            // States not listed here leave the preview as it is.
            RtcLiveState.INIT, RtcLiveState.CONNECTING, RtcLiveState.CONNECTED -> {
                binding.ivPreview.isVisible = true
            }

            RtcLiveState.FRAME -> {
                // The hide is scheduled only if the preview is visible and takes effect 50 ms
                // later.
                if (binding.ivPreview.isVisible) {
                    postDelayed({
                        binding.ivPreview.isVisible = false
                    }, 50)
                }
            }

            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logger.i("onDetachedFromWindow")
        // Hides the ring and zeroes the deadline, so the next end callback does not restart the
        // shake.
        setRing(false)

    }


}
