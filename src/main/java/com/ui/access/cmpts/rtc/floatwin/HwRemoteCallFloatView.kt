/*
 * Shows an incoming remote call as a full-width floating bar with decline and unlock buttons.
 * setPayload binds the session and exit callback, shows the door name and drives pickup and
 * ringing on the session's creator. Each button forwards its action to the bound session and then
 * asks the callback to close the window.
 */
package com.ui.access.cmpts.rtc.floatwin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ui.access.databinding.LayoutRtcHwFloatWinBinding
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.utils.ScreenUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

class HwRemoteCallFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var mFloatWinCallback: FloatWinCallback? = null

    private val logger = LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "HwRemoteCallFloatView")
    private val binding: LayoutRtcHwFloatWinBinding =
        LayoutRtcHwFloatWinBinding.inflate(LayoutInflater.from(context), this, true)

    var callSession: RemoteCallSession? = null

    init {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Spans the full screen width at a fixed 96dp height.
        layoutParams = LayoutParams(screenWidth, 96.dp)
        setPadding(8.dp, 8.dp, 8.dp, 8.dp)
        initListener()
    }

    private fun initListener() {

        binding.declineLayout.setOnClickListener {
            callSession?.onDecline()
            // Exit is requested even when no session is bound, so the button still closes the
            // window.
            mFloatWinCallback?.requestExit()
        }
        binding.unlockLayout.setOnClickListener {
            callSession?.run { requestUnlock() }
            mFloatWinCallback?.requestExit()
        }
    }

    fun setPayload(
        isInPhoneCall: Boolean,
        session: RemoteCallSession?,
        floatWinCallback: FloatWinCallback
    ) {
        callSession = session
        mFloatWinCallback = floatWinCallback

        binding.tvName.text = session?.creator?.fetchStatusPayload()?.fetchDoorName()
        // During a phone call the creator is not picked up and playRingingOnCreator gets false.
        // Outside a call, pickup runs first and it gets true.
        val muted = isInPhoneCall
        if (!isInPhoneCall && session != null) {
            session.creator?.onPickup()
        }

        if (session != null) {
            session.creator?.playRingingOnCreator(!muted)
        }
    }

    interface FloatWinCallback {
        fun requestExit()
    }
}
