/*
 * Floating call window that shows a RemoteCallSession's video in a small container with local and
 * remote audio muted. It mirrors the session's connect state and its default door-unlock state. It
 * lets the user reopen the full call page, unlock the door, or cancel the call. setPayload must be
 * called first: it stores the session and callback, wires the click listeners, subscribes to both
 * session streams on the main thread, and then binds the video view. Every exit path goes through
 * exitFloatView, which drops those subscriptions before asking the callback to close the window.
 */
package com.ui.rtc.ui.rtc.floatwin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.rtc.R
import com.ui.rtc.databinding.LayoutRtcFloatWinBinding
import com.ui.rtc.ui.rtc.RtcLiveState
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.RtcUnlockState
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.privovio.library.rxjava.Log3Sub
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RemoteCallFloatView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val logger: Logger = LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "RemoteCallFloatView")

    private val binding = LayoutRtcFloatWinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the two state subscriptions made in setupLive. exitFloatView clears it rather than
     * disposing it, so a later setPayload can still add to it.
     */
    private val disposables = CompositeDisposable()

    var callSession: RemoteCallSession? = null

    var mFloatWinCallback: FloatWinCallback? = null

    fun setPayload(
        session: RemoteCallSession,
        floatWinCallback: FloatWinCallback
    ) {
        // Both fields are set before setupView, because its unlock visibility check and its click
        // listeners read callSession.
        callSession = session
        mFloatWinCallback = floatWinCallback
        setupView()
        setupLive(session)
        session.onViewBind(false)
        session.setupVideoView(binding.flContainer)
        // Audio stays off while the call is minimized; the root click handler turns both
        // directions back on.
        session.rtcController.setLocalAudio(false)
        session.rtcController.setRemoteAudio(false)
    }

    private fun setupView() {

        // The unlock button appears only when the session has an unlockStyle.
        binding.layoutUnlock.isVisible = callSession?.unlockStyle != null

        // Tapping the window stops updates, detaches the video view from the small container,
        // restores audio, and then opens the full page.
        binding.root.setOnClickListener {
            exitFloatView()
            binding.flContainer.removeAllViews()
            callSession?.rtcController?.setLocalAudio(true)
            callSession?.rtcController?.setRemoteAudio(true)
            mFloatWinCallback?.startRtcPage(context)
        }

        binding.layoutUnlock.setOnClickListener {
            callSession?.unlockOnly()
        }

        // 不展示加载框里面的文字
        binding.connectingView.setShowText(false)

        // Cancel releases the session before exiting and leaves audio muted, unlike the root
        // click.
        binding.ivCancel.setOnClickListener {
            callSession?.release("user cancel")
            exitFloatView()
        }
    }

    private fun exitFloatView() {
        logger.i("exitFloatView enter-> $mFloatWinCallback")
        // Clearing disposes the subscriptions, so later state emissions no longer touch this view.
        disposables.clear()
        mFloatWinCallback?.requestExit()
    }

    private fun setupLive(session: RtcSession) {
        session.connectState
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                logger.i("window_callState-->${state}")
                // Every state is forwarded to the loading view, but only DISCONNECTED closes the
                // window.
                binding.connectingView.setRtcState(state)
                when (state) {
                    RtcLiveState.DISCONNECTED -> {
                        exitFloatView()
                    }

                    else -> {

                    }
                }
            }
            .doOnSubscribe {
                // Registers each subscription so that exitFloatView can cancel it.
                disposables.add(it)
            }
            .subscribe(Log3Sub(logger, "callState"))

        session.unlockStateMap
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { map ->
                val state = map[RtcEntryMethod.DEFAULT]
                logger.i("doorState-->${state}")
                when (state) {
                    RtcUnlockState.INIT, null -> {
                        reset()
                    }
                    RtcUnlockState.UNLOCKING -> {
                        unlocking(true)
                    }
                    RtcUnlockState.SUCCEED -> {
                        unlockResult(true)
                    }
                    RtcUnlockState.FAILED -> {
                        unlockResult(false)
                    }
                }
            }
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe(Log3Sub(logger, "doorState"))

    }

    /**
     * Restores the idle look: spinner hidden, normal icon and normal background.
     */
    fun reset() {
        unlocking(false)
        binding.ivUnlockState.setImageResource(R.drawable.rtc_unlock_icon_normal)
        binding.bgUnlock.setBackgroundColor(ContextCompat.getColor(context, R.color.rtc_unlock_bg_normal))
    }

    private fun unlocking(unlock: Boolean) {
        if (unlock) {
            binding.ivUnlockState.isVisible = false
            binding.unlockLoadingView.isVisible = true
            binding.unlockLoadingView.showLoading()
        } else {
            binding.ivUnlockState.isVisible = true
            binding.unlockLoadingView.isVisible = false
        }
    }

    /**
     * Stops the spinner and shows the matching result. For example, a FAILED entry leads to
     * unlockResult(false), which sets the error background and the fail icon.
     */
    fun unlockResult(success: Boolean) {
        unlocking(false)
        if (success) {
            binding.ivUnlockState.isVisible = true
            binding.unlockLoadingView.isVisible = false
            binding.bgUnlock.setBackgroundColor(ContextCompat.getColor(context, R.color.rtc_unlock_bg_succeed))
            binding.ivUnlockState.setImageResource(R.drawable.rtc_unlock_icon_succeed)
        } else {
            binding.ivUnlockState.isVisible = true
            binding.unlockLoadingView.isVisible = false
            binding.bgUnlock.setBackgroundColor(ContextCompat.getColor(context, R.color.rtc_unlock_bg_error))
            binding.ivUnlockState.setImageResource(R.drawable.rtc_unlock_icon_fail)
        }
    }

    /**
     * Passed in through setPayload. startRtcPage is called only from the root click, and
     * requestExit only from exitFloatView.
     */
    interface FloatWinCallback {
        fun startRtcPage(context: Context)

        fun requestExit()
    }
}
