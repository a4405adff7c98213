/*
 * Picks and builds the real-time call controller (Twilio, WebRTC or Protect) for three entry
 * points: remote view, remote call and visitor check-in. It also builds the request body for
 * starting a remote view. Each getFrom method works out a console MAC and an RTCType, then hands
 * off to one private builder. Every builder makes a new controller and a new initializer on each
 * call. The only shared state is the lazily resolved rtcService, which the Protect path needs.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.direct.WebRtcController
import com.ui.access.cmpts.rtc.initializer.ProtectInitializer
import com.ui.access.cmpts.rtc.initializer.WebrtcInitializer
import com.ui.access.cmpts.rtc.twillo.DefaultTwillioInitializer
import com.ui.access.cmpts.rtc.twillo.TwillioRtcController
import com.ui.access.rtc.pr.ProtectController
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.data.models.device.RemoteViewBody
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.Router

class RtcEngineFactory(
    private val context: Context,
    private val uniFiCore: UniFiCore,
    private val gson: Gson,
    private val appPreference: AppPreference,
    private val securedDataStreamManager: SecuredDataStreamManager,
    private val appController: AppController,
    private val serverHolder: ServerHolder,
    private val uniFiRepository: UniFiRepository,
) {

    /**
     * Created on first use, so building the factory does not touch LoggerManager.
     */
    private val logger: Logger by lazy { LoggerManager.get().getLogger("ui", "RtcEngineFactory") }

    /**
     * Resolved through the Router on first access and then cached. The `as` cast throws
     * ClassCastException if the returned service is not an RtcServiceImpl.
     */
    val rtcService by lazy { Router.getService(IRtcService::class.java, "/singleton", context) as RtcServiceImpl }

    private fun getTwillio(
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback,
    ): TwillioRtcController {
        // The Twilio path takes no console MAC, so any MAC the caller resolved is dropped here.
        return TwillioRtcController(context, initParam, DefaultTwillioInitializer(), callback)
    }

    private fun getWebrtc(
        consoleMac: String,
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): WebRtcController {
        // A new initializer is made for each controller, so no WebRTC setup state is shared
        // between calls.
        val initializer = WebrtcInitializer(
            consoleMac,
            gson,
            uniFiRepository,
            context,
            uniFiCore,
            securedDataStreamManager,
            appController,
        )
        return WebRtcController(context, initParam, gson, initializer, callback)
    }

    private fun getProtect(
        consoleMac: String,
        initParam: RtcEngineController.RtcInitParam,
        rtcDevice: RtcDevice,
        callback: RtcEngineCallback
    ): ProtectController {
        // Throws IllegalStateException when the router service has no Protect service, instead of
        // building a controller that cannot connect.
        val protectService = checkNotNull(rtcService.protectService)
        val initializer = ProtectInitializer(consoleMac, rtcDevice, appController, uniFiRepository, protectService)
        // Camera info is fetched and cached before the controller exists, so the controller is
        // built with it.
        val cameraInfo = protectService.getAndCacheCameraInfo(rtcDevice)
        return ProtectController(context, initParam, rtcDevice, cameraInfo, initializer, protectService, callback)
    }

    fun getFromRemoteView(
        rtcType: RTCType,
        consoleMac: String?,
        rtcDevice: RtcDevice,
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        // A null console MAC is passed on as an empty string, because the initializers take a
        // non-null String.
        val mac = consoleMac ?: ""
        // The else branch sends WEBRTC, and any other RTCType value, to WebRTC.
        return when (rtcType) {
            RTCType.PROTECT -> getProtect(mac, initParam, rtcDevice, callback)
            RTCType.TWILLIO -> getTwillio(initParam, callback)
            else -> getWebrtc(mac, initParam, callback)
        }
    }

    fun getFromRemoteCall(
        payload: RemoteCallPayload,
        rtcDevice: RtcDevice,
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        val consoleMac = payload.fetchConsoleMac()
        // An unknown or malformed stored doorbellType makes valueOf throw
        // IllegalArgumentException. That is caught and becomes null, so a bad preference never
        // aborts the call.
        val appRtcType = runCatching { RTCType.valueOf(appPreference.doorbellType) }.getOrNull()
        // The device makes the final choice, with the app-level type as one input.
        val rtcType = rtcDevice.getRtcType(appRtcType, logger)

        return when (rtcType) {
            RTCType.PROTECT -> getProtect(consoleMac, initParam, rtcDevice, callback)
            RTCType.TWILLIO -> getTwillio(initParam, callback)
            else -> getWebrtc(consoleMac, initParam, callback)
        }
    }

    fun getFromVisitorCheckIn(
        payload: VisitorCheckInPayload,
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        val consoleMac = payload.fetchConsoleMac()
        // Visitor check-in always uses WebRTC, whatever the device or preference says.
        return getWebrtc(consoleMac, initParam, callback)
    }

    fun getRemoteViewParam(
        requestId: String?,
        deviceId: String,
        rtcType: RTCType,
        channel: String,
        doorbellChannel: String? = null,
        disablePickup: Boolean? = null
    ): RemoteViewBody {
        // The vendor tag follows the type: PROTECT gives "ems", WEBRTC gives "webrtc", and
        // anything else gives "twilio".
        val buildInfoVendor = when (rtcType) {
            RTCType.PROTECT -> "ems"
            RTCType.WEBRTC -> "webrtc"
            else -> "twilio"
        }
        // The fields are crossed over: the body's deviceId gets channel and doorbellId gets
        // deviceId. For TWILLIO with channel "c", the body has deviceId "c", channel null and
        // vendor "twilio".
        return RemoteViewBody(
            deviceId = channel,
            doorbellId = deviceId,
            channel = if (rtcType == RTCType.TWILLIO) null else channel,
            requestId = requestId,
            vendor = buildInfoVendor,
            doorbellChannel = doorbellChannel,
            disablePickup = disablePickup
        )
    }
}
