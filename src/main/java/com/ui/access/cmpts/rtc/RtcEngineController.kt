/*
 * Base for RTC engine controllers: subclasses create and scale the video view, join rooms, toggle
 * audio and perform the raw send of extra messages, while this class places the view and runs a
 * JSON control channel. Outgoing messages pass through sendExtraMsg, which queues them in
 * dataTempMsg until the data channel is enabled. Incoming messages enter through onExtraMsg. A
 * join message reporting every client present enables the channel and flushes the queue, and other
 * known actions go to the callback, which release clears.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.media.AudioManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.google.gson.Gson
import com.privovio.log.Logger

/**
 * 说明:    rtc controller 抽象类
 */
abstract class RtcEngineController(
    val context: Context,
    val initParam: RtcInitParam,
    mCallback: RtcEngineCallback?
) {

    /**
     * Reads go through safe calls, so business events arriving after release are dropped.
     */
    var mCallback: RtcEngineCallback? = mCallback
        protected set

    companion object {
        val LOG_MODULE = "VOIP"
    }

    @Keep
    data class RtcInitParam(
        /**远端音频接收*/
        var enableRemoteAudio: Boolean = false,
        /**本地音频开启*/
        var enableLocalAudio: Boolean = false, // enable audio record
        /**远端摄像头控制接收*/
        val enableCameraControl: Boolean = false, // enable control remote camera
        var audioCallback: RtcAudioCallback? = null,
        /**debug模式设置*/
        val debug: Boolean = false,
        var supportGesture: Boolean = false,
        var sideSession: Boolean = false,
    )

    /**视频呼叫类型*/
    abstract val type: RTCType
    abstract val logger: Logger

    private val gson by lazy { Gson() }
    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    abstract fun createVideoView(isCorp: Boolean): View
    abstract fun joinRoom(channel: String?, token: String? = null)
    abstract fun setLocalAudio(enable: Boolean)
    abstract fun setRemoteAudio(enable: Boolean)
    abstract fun setScaleMode(view: View, isCorp: Boolean)

    open fun release() {
        mCallback = null
    }

    /**
     * Reuses current after reapplying its scale mode, or creates a new view, then moves it into
     * parent centered at wrap-content size, detaching it from any old parent first because an
     * Android view can have only one parent.
     */
    open fun setupVideoView(parent: FrameLayout, current: View?, isCorp: Boolean): View {
        val view = current?.apply {
            setScaleMode(this, isCorp)
        } ?: createVideoView(isCorp)
        // Already in this parent, so there is nothing to move and adding it again would throw.
        if (view.parent == parent) return view
        (current?.parent as? ViewGroup)?.removeView(current)
        parent.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return view
    }

    fun pickup() {
        logger.i("pickup enter->")
        // Goes through the queueing path, so the pickup is delivered only once the data channel is
        // enabled.
        val json = gson.toJson(RtcExtraControl(RtcExtraControl.ACTION_PICKUP))
        sendExtraMsg(json)
    }

    /**
     * Set through setDataChannelEnable or by a join message with all clients present; subclasses
     * may override isDataChannelEnable, and the send and flush paths read the override.
     */
    private var dataChannelEnable = false

    open fun isDataChannelEnable(): Boolean = dataChannelEnable

    fun setDataChannelEnable(dataChannelEnable: Boolean) {
        this.dataChannelEnable = dataChannelEnable
    }

    /** Messages queued until the data channel is set up */
    val dataTempMsg by lazy {
        mutableListOf<String>()
    }

    fun sendExtraMsg(msg: String) {
        val dataChannelEnable = isDataChannelEnable()
        logger.i("sendExtraMsg setup = $dataChannelEnable")
        if (dataChannelEnable) {
            sendExtraMsgInternal(msg)
        } else {
            dataTempMsg.add(msg)
        }
    }

    abstract fun sendExtraMsgInternal(msg: String)

    /**
     * While the channel is still disabled the queue is kept; otherwise a snapshot is sent in queue
     * order and the list is cleared before sending, so the loop never iterates a list that is
     * being changed.
     */
    fun onDataChannelStateChange() {
        if (isDataChannelEnable()) {
            val dataList = dataTempMsg.toList()
            dataTempMsg.clear()
            dataList.forEach {
                sendExtraMsgInternal(it)
            }
        }
    }

    /**
     * Bytes are decoded as UTF-8; failures are logged, not thrown.
     */
    fun onExtraMsg(array: ByteArray) {
        runCatching {
            onExtraMsg(array.toString(Charsets.UTF_8))
        }.onFailure { logger.e(it, "onExtraMsg buffer error") }
    }


    fun onExtraMsg(msg: String) {
        runCatching {
            logger.i("onExtraMsg $msg")
            val obj = gson.fromJson(msg, RtcExtraControl::class.java)
            // A null parse result, as Gson gives for empty input, or an unknown action falls to
            // the else branch and is only logged.
            when (obj?.action) {
                RtcExtraControl.ACTION_JOIN -> {
                    if (obj.isAllClientJoin()) {
                        // Sets the field directly, so if an override of isDataChannelEnable still
                        // reports false, the flush below sends nothing.
                        dataChannelEnable = true
                        onDataChannelStateChange()
                        logger.i("remote join, dataChannel setup")
                    } else {
                        logger.i("waiting remote join")
                    }
                }
                RtcExtraControl.ACTION_REACH_LIVE_TIME -> {
                    mCallback?.onBusinessInfo(RtcExtraControl.ACTION_REACH_LIVE_TIME)
                }
                RtcExtraControl.ACTION_DOORBELL_DESTROYED -> {
                    mCallback?.onBusinessInfo(RtcExtraControl.ACTION_DOORBELL_DESTROYED)
                }
                else -> {
                    logger.i("onExtraMsg unsupported $msg")
                }
            }

        }.onFailure { logger.e(it, "onExtraMsg error") }
    }

    /**
     * Does nothing here; subclasses override it to record action times.
     */
    open fun putActionTime(
        action: String,
        afterAck: Boolean = true,
        processInput: String? = null,
        time: Long? = null,
        type: String? = null
    ) {

    }
}
