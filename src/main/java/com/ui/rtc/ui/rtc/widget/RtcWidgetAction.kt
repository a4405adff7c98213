/*
 * A call-control button made of an icon and a label. Its role is answer, end or mic, with dark
 * variants of end and mic, and it is fixed once from the rwa_mode XML attribute during
 * construction. updateEnable picks the icon and text for that role, and updateUnlockStyle can
 * relabel the end button. Whether the view can be used depends on two separate flags, and both
 * must be true for it to be enabled.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.rtc.R
import com.ui.rtc.databinding.WidgetRtcActionBinding

class RtcWidgetAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):ConstraintLayout(context, attrs, defStyleAttr) {

    // 1: 仅显示接听, 11: 仅显示挂断, 21: 仅显示静音, 22: 仅显示静音(黑色), 12: 仅显示挂断(黑色)
    private val mode_answer: Int = 1
    private val mode_end: Int = 11
    private val mode_end_black:Int = 12
    private val mode_mic: Int = 21
    private val mode_mic_black:Int = 22

    /**
     * Defaults to 0 when the attribute is absent, which matches no mode, so updateEnable then
     * leaves the inflated icon and text untouched.
     */
    private val mMode:Int

    var mEnable = false;

    var mConnectionEnable = false

    val binding: WidgetRtcActionBinding = WidgetRtcActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RtcWidgetAction)
        mMode = array.getInt(R.styleable.RtcWidgetAction_rwa_mode, 0)
        // binding is declared above init, so it is already inflated here. For mic modes, false
        // shows the start-talk state. setFuncEnable is not called, so the view stays enabled at
        // full alpha until a setter runs.
        updateEnable(false)
        array.recycle()
    }

    fun setWidgetEnable(enable:Boolean) {
        mEnable = enable
        setFuncEnable()
    }

    fun onConnectionEnable(enable:Boolean) {
        mConnectionEnable = enable
        setFuncEnable()
    }

    private fun setFuncEnable() {
        // Example: setWidgetEnable(true) while the connection flag is still false gives a disabled
        // view at 0.5 alpha.
        setFuncEnable(mEnable && mConnectionEnable)
    }

    private fun setFuncEnable(enable: Boolean) {
        isEnabled = enable
        alpha = if (enable) {
            1f
        } else {
            0.5f
        }
    }

    // 通话业务，通用方法
    fun updateEnable(enable:Boolean) {
        // The argument only affects mic modes. True shows the mic-off icon with stop-talk text,
        // and false shows mic-on (the dark icon for 22) with start-talk text. Answer and end modes
        // ignore it.
        if (mMode == mode_answer) {
            binding.ivIcon.setImageResource(R.drawable.rtc_action_answer)
            binding.tvText.setText(R.string.rtc_ui_action_answer)
        } else if (mMode == mode_end || mMode == mode_end_black) {
            binding.ivIcon.setImageResource( if(mMode == mode_end_black)R.drawable.rtc_action_end_call_black else R.drawable.rtc_action_end_call)
            binding.tvText.setText(R.string.rtc_ui_action_end)
        } else if (mMode == mode_mic || mMode == mode_mic_black) {
            binding.ivIcon.setImageResource(
                if(enable) {
                    R.drawable.rtc_action_mic_off
                } else {
                    if(mMode == mode_mic_black) R.drawable.rtc_action_mic_on_black else R.drawable.rtc_action_mic_on
                }
            )
            binding.tvText.setText(context.getString(if (enable) {
                R.string.rtc_ui_stop_talk
            } else {
                R.string.rtc_ui_start_talk
            }))
        }
    }

    fun updateUnlockStyle(type: RtcUnlockStyle?) {
        if (mMode == mode_end || mMode == mode_end_black) {
            // VISITOR_CHECK_IN turns the end label into reject, and any other style, including
            // null, restores the end label. Answer and mic modes are never changed.
            binding.tvText.setText(if(type == RtcUnlockStyle.VISITOR_CHECK_IN) R.string.rtc_ui_action_reject else R.string.rtc_ui_action_end)
        }
    }

}
