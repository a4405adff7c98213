/*
 * Supplies a remote-view session with the device-specific pieces for one Access device: logger,
 * timeout, door id, RTC controller, and the server requests for the live view and for unlocking.
 * The RTC type is resolved once from the device and the wrapper's forced type. A random channel
 * name built from its prefix is shared by the parameter request and both connectRtc calls. On
 * session start the controls are set, the service refreshes its hook, blur snapshot and pin state,
 * and the user's own profile is reloaded in the background. Dependencies come lazily from the
 * injector component for the given context.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEngineFactory
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.access.inject.AccessInjector
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.session.RemoteViewCreator
import com.ui.rtc.ui.rtc.session.RemoteViewSession
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.RemoteUtils
import com.privovio.library.base.RandomString
import com.privovio.library.rxjava.RxUtilsK.toV3Completable
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Completable

class UARemoteViewCreator(
    private val context: Context,
    private val serviceImpl: RtcServiceImpl,
    private val wrapper: UaRtcWrapper,
    private val device: RtcDevice,
    private val sideSession: Boolean = false
) : RemoteViewCreator() {


    private val logger = LoggerManager.get()
        .getLogger("ui", "ViewSession@" + device.fetchId())

    val rtcFactory: RtcEngineFactory by lazy {
        AccessInjector.getComponent(context).rtcEngineFactory()
    }

    val appPreference: AppPreference by lazy {
        AccessInjector.getComponent(context).appPreference
    }

    val accessRepository: AccessRepository by lazy {
        AccessInjector.getComponent(context).accessRepository
    }

    private val gson by lazy { AccessInjector.getComponent(context).gson() }

    private val appToast by lazy { AccessInjector.getComponent(context).appToast() }

    private val uniFiScopesValidator by lazy {
        AccessInjector.getComponent(context).uniFiScopesValidator
    }

    private val appController: AppController by lazy {
        AccessInjector.getComponent(context).appController
    }

    /**
     * Computed during construction and uses logger, so logger must stay declared above this
     * property or it would still be null here.
     */
    private val mRtcType = device.getRtcType(wrapper.getForceType(), logger)

    /**
     * Fixed for this creator's lifetime: the prefix, then "-access-android-", then 16 random
     * characters.
     */
    private val mChannel =
        "${mRtcType.prefix}-access-android-${RandomString(16).nextString()}"

    override fun genLogger(): Logger {
        return logger
    }

    override fun sideSession(): Boolean {
        return sideSession
    }

    override fun getTimeout(): Long {
        // A missing console setting or missing timeout both yield 0.
        return serviceImpl.consoleSetting?.udaProLiveViewTimeout?.toLong() ?: 0
    }

    override fun getDoorId(): String {
        return device.fetchDoorId()
    }

    override fun onSessionStart(rtcSession: RemoteViewSession) {
        super.onSessionStart(rtcSession)

        rtcSession.apply {
            showMic.onNext(true)
            showSpeaker.onNext(true)
            showAnswer.onNext(false)
            showDecline.onNext(true)
            showPin.onNext(true)
        }

        serviceImpl.refreshHook()
        serviceImpl.setupBlurSnapshot(rtcSession)
        serviceImpl.checkLocationIsPined(rtcSession, getDoorId(), logger)
        updateUserSelf()
    }

    /**
     * When frameGet is false the session ends without the rate prompt.
     */
    override fun onSessionEnd(frameGet: Boolean) {
        if (frameGet) {
            RemoteUtils.showAppRate()
        }
    }


    override fun createController(
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        // Read on each call, so a controller uses whichever console is selected at that moment.
        val deviceConsoleMac = appPreference.selectedDeviceConsoleMac
        return rtcFactory.getFromRemoteView(
            mRtcType,
            deviceConsoleMac,
            device,
            initParam,
            callback
        )
    }

    private fun updateUserSelf() {
        // Uses only the first connection emitted, loads the user on the IO scheduler, and sends
        // the result or error to the logger only.
        appController.ensureConnections()
            .firstOrError()
            .flatMap { it.loadUserSelf().toV2Single() }
            .doOnIO()
            .subscribe(LogSingleSubscriber(logger, "updateUserSelf"))
    }

    override fun requestRemoteView(session: RemoteViewSession): Completable {
        // The same channel goes into the request parameters and both connectRtc calls so the
        // engine and server agree on it.
        val rvParams = rtcFactory.getRemoteViewParam(null, device.fetchId(), mRtcType, mChannel)
        // The first connect starts with no token, before the server call; the second supplies the
        // token once the server accepts.
        session.connectRtc(true, session.rtcController, mChannel)
        return accessRepository.postRemoteCall(device.fetchId(), rvParams)
            .doOnNext { res ->
                if (!res.isSuccess) {
                    logger.i("error on requestRemoteView")
                    // Throwing inside doOnNext ends the returned Completable with the mapped
                    // error, so the second connect is skipped.
                    throw serviceImpl.handelRemoteViewError(res)
                }
                // The token is null when the response has no data.
                session.connectRtc(false, session.rtcController, mChannel, res.data?.token)
            }
            .ignoreElements()
            .toV3Completable()
    }

    override fun onFirstFrame() {
        RemoteUtils.showAppRate()
    }

    override fun requestUnlock(entryMethod: RtcEntryMethod): Completable {
        return wrapper.requestUnlock(device, entryMethod)
    }

    override fun reportRemoteViewResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: ConnectTime?
    ) {
        // A null time is passed on as a null output.
        FirebaseLogHelper.reportRemoteViewResult(succeed, err, step, time?.getOutput())
    }
}
