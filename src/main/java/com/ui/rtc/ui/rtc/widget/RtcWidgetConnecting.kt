/*
 * Shows the call-connection overlay: a wave while ringing, a preview image with a loading
 * indicator while connecting, and hiding of the loading parts once a result arrives. setRtcState
 * records the current state and routes to setRinging, setLoading or onConnectResult. setWaveEnable
 * and setShowText store flags that those routes read later, and act immediately only in limited
 * cases.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.ui.rtc.databinding.WidgetRtcConnectingBinding
import com.ui.rtc.ui.rtc.RtcLiveState

class RtcWidgetConnecting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):FrameLayout(context, attrs, defStyleAttr) {

    val binding: WidgetRtcConnectingBinding = WidgetRtcConnectingBinding.inflate(LayoutInflater.from(context), this, true)

    val TAG = "RtcWidgetConnecting"

    private var mState: RtcLiveState? = null
    /**
     * Read by setRtcState when RINGING arrives. setWaveEnable shows the wave itself only if the
     * state is already RINGING.
     */
    private var waveEnable = false
    private var showText = true
    var previewLoad = false

    val previewImageView: ImageView get() {
        return binding.ivPreview
    }

    fun setRtcState(state: RtcLiveState) {
        mState = state
        when(state) {
            RtcLiveState.RINGING -> {
                // Uses the stored flag directly, so here the wave ignores previewLoad, unlike in
                // setWaveEnable.
                setRinging(waveEnable)
            }
            RtcLiveState.CONNECTING -> {
                setLoading()
            }
            RtcLiveState.CONNECTED -> {
                // 链接成功之后，暂时不控制
            }
            else -> {
                // Any state other than RINGING, CONNECTING or CONNECTED ends the loading phase.
                onConnectResult()
            }
        }
    }

    fun setRinging(showWave: Boolean) {
        Log.i(TAG, "setRinging ${showWave}")
       binding.layoutWave.visibility = if(showWave) VISIBLE else GONE
    }

    fun setLoading() {
        setWaveEnable(false)
        binding.layoutWave.visibility = GONE
        binding.ivPreview.visibility = VISIBLE
        binding.layoutLoading.visibility = VISIBLE

        binding.connectLoadingStepView.showLoading()
        binding.connectLoadingStepView.visibility = VISIBLE
        binding.connectLoadingTextView.visibility = if(showText) VISIBLE else GONE
    }

    fun onConnectResult() {
        // The delayed hide is scheduled only if the preview is visible now. The loading layout and
        // step view are hidden at once either way.
        if (binding.ivPreview.visibility == VISIBLE) {
            // 连接成功，先展示一张之后再展示
            postDelayed({
                binding.ivPreview.visibility = GONE
            }, 50)
        }
        binding.layoutLoading.visibility = GONE
        binding.connectLoadingStepView.cancelAnimation()
        binding.connectLoadingStepView.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the wave view whenever the widget leaves the window.
        binding.waveView.stop()
    }

    fun setWaveEnable(enable: Boolean) {
        Log.i(TAG, "setWaveEnable ${enable}")
        this.waveEnable = enable
        if (enable) {
            if (mState == RtcLiveState.RINGING) {
                // Example: enabling during RINGING while previewLoad is true keeps the wave
                // hidden. Outside RINGING, only the flag is stored.
                binding.layoutWave.visibility = if(previewLoad) GONE else VISIBLE
            }
        } else {
            binding.layoutWave.visibility = GONE
            binding.waveView.stop()
        }
    }

    fun setShowText(enable:Boolean) {
        Log.i(TAG, "setShowText ${enable}")
        showText = enable
        // Only disabling acts immediately, by hiding the text. Enabling just stores the flag,
        // which the next setLoading applies.
        if (!showText) {
            binding.connectLoadingTextView.visibility = if(showText) VISIBLE else GONE
        }
    }

}
