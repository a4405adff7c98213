/*
 * Handles incoming doorbell call payloads by either opening a call page or stacking a notification
 * item into one shared floating window pinned to the top centre. `RemoteCallPayload` rings show an
 * item only while a phone or in-app call is active; every other payload always gets an item. Items
 * live in the shared vertical `layout` and are tagged with their `requestIdFix`, so
 * `onPayloadCancel` can find and remove them and close the window once it is empty. Tapping a talk
 * item may open a separate draggable mini RTC window tagged with that request id. View changes run
 * through coroutines launched on `MainScope`.
 */
package com.ui.access.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.ui.access.R
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.cmpts.rtc.floatwin.HwRemoteCallFloatView
import com.ui.access.databinding.AccessRtcFloatNotifyItemBinding
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.floatwin.RemoteCallFloatView
import com.privovio.basebusiness.App
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.rtc.RemoteCallStateImpl
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.log.LoggerManager
import com.privovio.router.Router
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Reads the vendor talk call state from android.os.SystemProperties via reflection.
@SuppressLint("PrivateApi")
fun Context.callState(): String {
    val systemProperty = classLoader.loadClass("android.os.SystemProperties")
    val getMethod = systemProperty.getMethod("get", String::class.java)
    val property = getMethod.invoke(systemProperty, "vendor.ubnt.talk.callstate")
    return property as String
}

/**
 * Holds the notification container and window state for the lifetime of the instance, so ring and
 * cancel calls must go through the same manager.
 */
class TalkDoorbellManager(
    private val context: Context,
    private val remoteCallManager: RemoteCallManager,
    private val appPreference: AppPreference,
    private val remoteCallStateImpl: RemoteCallStateImpl,
) {

    private val logger by lazy { LoggerManager.get().getLogger("voip", "RemoteCallFloatWindowManager") }

    /**
     * Tag of the shared notification window; each mini RTC window is tagged with its own request
     * id instead.
     */
    private val TAG_NOTIFY = "TAG_NOTIFY"

    private val powerManager by lazy { context.getSystemService(Context.POWER_SERVICE) as PowerManager }

    /**
     * Created once and reused across show and dismiss cycles, so items added before a dismiss must
     * be cleared from it.
     */
    private val layout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Returns true if the app is in the foreground with an RTC activity on top, or if
     * `TalkCallType` treats the vendor property value as an active call.
     */
    private fun isInPhoneCall(): Boolean {
        val callState = context.callState()
        val appForeground = remoteCallStateImpl.isAppInForegrounded()
        val hasInRemoteCall = appForeground && IRtcService.inRtcActivity(App.instance.topActivity)
        logger.i("callState=$callState  hasInRemoteCall = $hasInRemoteCall")
        return hasInRemoteCall || TalkCallType.isPhoneInCall(callState)
    }

    /**
     * Routes `RemoteCallPayload` to the talk flow and every other payload type to the hardware
     * flow.
     */
    fun onPayloadRing(payload: CallMessagePayload) {
        when (payload) {
            is RemoteCallPayload -> onPayloadCallRing(payload)
            else -> onHwPayloadCallRing(payload)
        }
    }

    fun onPayloadCallRing(payload: CallMessagePayload) {
        val isInPhoneCall = isInPhoneCall()
        logger.i("onPayloadCallRing ${payload.requestIdFix}")
        when {
            isInPhoneCall -> {
                // During a call, a full-screen page is not opened; the ring becomes an item in the
                // floating notification window instead.
                MainScope().launch {
                    setupNotifyLayout(enable = true)
                    addSession(payload)
                }
            }
            else -> {
                val screenOn = powerManager.isScreenOn
                // On releases before Android O with the screen off, the payload is sent through
                // the `/talk/transfer` route as the `mavericks:arg` argument; otherwise the call
                // page intent (flag `false`) is started directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !screenOn) {
                    Router
                        .build("/talk/transfer")
                        .with("mavericks:arg", payload)
                        .go(context)
                } else {
                    val intent = RemoteCallManager.getPageIntent(context, payload, false)
                    context.startActivity(intent)
                }
            }
        }
    }

    fun onHwPayloadCallRing(payload: CallMessagePayload) {
        logger.i("onHwPayloadCallRing ${payload.requestIdFix}")
        // With the screen off, the transfer route is opened without a payload and with
        // `FLAG_ACTIVITY_NEW_TASK`; the floating item is added afterwards whether or not the
        // screen was on.
        if (!powerManager.isScreenOn) {
            Router.build("/talk/transfer")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .go(context)
        }
        MainScope().launch {
            setupNotifyLayout(enable = true)
            addSession(payload)
        }
    }

    private fun setupNotifyLayout(enable: Boolean) {
        if (enable) {
            val floatView = EasyFloat.getFloatView(TAG_NOTIFY)
            // The window is built only when none carries `TAG_NOTIFY`, so a second ring only adds
            // another item to the existing window.
            if (floatView == null) {
                (layout.parent as? ViewGroup)?.removeAllViews()
                EasyFloat.with(context)
                    .setLayout(layout) {
                        logger.i("setup notify layout")
                    }
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setGravity(Gravity.CENTER_HORIZONTAL)
                    .setSidePattern(SidePattern.TOP)
                    .setDragEnable(false)
                    .setTag(TAG_NOTIFY)
                    .show()
            }
        } else {
            // Clears all items and the old parent before dismissing, so the next
            // `setupNotifyLayout(true)` starts with an empty, detached layout.
            layout.removeAllViews()
            (layout.parent as? ViewGroup)?.removeAllViews()
            EasyFloat.dismiss(TAG_NOTIFY)
        }
    }

    fun isDeviceLiveViewing(deviceId: String?): Boolean {
        // A null or empty id counts as not live viewing.
        if (deviceId.isNullOrEmpty()) return false
        return remoteCallManager.rtcEngineFactory.rtcService.sessionHolder.devicePlaying(deviceId)
    }

    private fun addSession(payload: CallMessagePayload) {
        val originView = fetchFloatView(payload)
        // Inserting at index 0 puts the newest ring at the top of the vertical stack.
        layout.addView(originView, 0)
        // The tag is the lookup key `onPayloadCancel` uses to find and remove this item.
        originView.tag = payload.requestIdFix
    }

    private fun fetchFloatView(payload: CallMessagePayload): View {
        return when (payload) {
            is RemoteCallPayload -> {
                AccessRtcFloatNotifyItemBinding.inflate(LayoutInflater.from(context))
                    .apply {
                        tvTip.text = context.getString(
                            R.string.access_doorbell_title_format_talk,
                            payload.fetchDoorName(),
                            payload.fetchFloorName()
                        )

                        // The item is removed first. If a call is active and the device is not
                        // already being live viewed, a mini RTC window opens; otherwise the call
                        // page opens with flag `true`.
                        content.setOnClickListener {
                            logger.i("item.content click")
                            onPayloadCancel(payload)
                            val deviceLiveViewing = isDeviceLiveViewing(payload.fetchDeviceId())
                            if (isInPhoneCall() && !deviceLiveViewing) {
                                setupMiniRtc(payload)
                            } else {
                                val intent =
                                    RemoteCallManager.getPageIntent(context, payload, true)
                                context.startActivity(intent)
                            }
                        }

                        llDelete.setOnClickListener {
                            logger.i("item.llDelete")
                            onPayloadCancel(payload)
                        }
                    }.root
            }
            else -> {
                HwRemoteCallFloatView(context).also { view ->
                    val findSession = remoteCallManager.findSession(payload.requestIdFix)
                    view.setPayload(
                        isInPhoneCall(),
                        findSession,
                        object : HwRemoteCallFloatView.FloatWinCallback {
                            override fun requestExit() {
                                logger.i("HwRemoteCallFloatView dismiss ${payload.requestIdFix}")
                                onPayloadCancel(payload)
                            }
                        })
                }
            }
        }
    }

    /**
     * Removal runs asynchronously on the main scope. If no item has the tag, nothing is removed,
     * and the window is dismissed only when no items remain.
     */
    fun onPayloadCancel(payload: CallMessagePayload) {
        logger.i("onPayloadCancel ${payload.requestIdFix}")
        MainScope().launch {
            val findViewWithTag = layout.findViewWithTag<View>(payload.requestIdFix)
            if (findViewWithTag != null)
                layout.removeView(findViewWithTag)
            if (layout.childCount == 0) {
                setupNotifyLayout(false)
            }
        }
    }

    /**
     * Opens a draggable window in the top-right corner for an existing RTC session, and returns
     * without showing anything if the session lookup fails.
     */
    private fun setupMiniRtc(payload: CallMessagePayload) {
        val findSession = remoteCallManager.findSession(payload.requestIdFix)
        if (findSession == null) {
            logger.i("con not find rtc session")
            return
        }
        val remoteCallFloatView = RemoteCallFloatView(context)
        EasyFloat.with(context)
            .setLayout(remoteCallFloatView) { v ->
                logger.i("setup doorbell window ${payload.requestIdFix}")
                remoteCallFloatView.setPayload(findSession, object : RemoteCallFloatView.FloatWinCallback {
                    override fun startRtcPage(context: Context) {
                        // `NEXT_ACTION_NONE` replaces the intent action when the mini window asks
                        // for the full RTC page.
                        val intent = RemoteCallManager.getPageIntent(context, payload, false)
                            .apply { action = "NEXT_ACTION_NONE" }
                        context.startActivity(intent)
                    }

                    override fun requestExit() {
                        // Dismisses only this mini window, since it was tagged with this payload's
                        // `requestIdFix`.
                        EasyFloat.dismiss(payload.requestIdFix)
                    }
                })
            }
            .setShowPattern(ShowPattern.ALL_TIME)
            .setGravity(Gravity.TOP or Gravity.RIGHT)
            .setDragEnable(true)
            .setTag(payload.requestIdFix)
            .show()
    }
}
