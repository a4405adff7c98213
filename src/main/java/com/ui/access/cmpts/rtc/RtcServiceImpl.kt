/*
 * Connects the shared RTC call and remote-view screens to this app's repositories, preferences,
 * permission prompts, dialogs and image loading by implementing the IRtcService hooks. At
 * construction it pulls its collaborators from the injector and forwards hook, headset,
 * call-button and mute-button events from the server holder to the session holder. Opening a
 * screen packs a remote-view argument into a bundle under "mavericks:arg", and requestViewWrapper
 * later reads that same key back to build the matching session wrapper. Door state, pin state and
 * snapshots are fetched on background threads and pushed into the session's streams or a caller's
 * state flow.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.view.Gravity
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.direct.PeerConnectionClient
import com.ui.access.cmpts.rtc.session.RtcHwWrapper
import com.ui.access.cmpts.rtc.session.RtcReaderWrapper
import com.ui.access.cmpts.rtc.session.RtcVisitorWrapper
import com.ui.access.cmpts.rtc.session.UaRemoteViewWrapper
import com.ui.access.cmpts.rtc.session.UaRemoteViewWrapper2
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.rtc.pr.IProtectService
import com.ui.core.net.video.CameraLens
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.RtcAppConfig
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcDeviceInfo
import com.ui.rtc.ui.rtc.RtcErrorException
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.RtcSessionWrapper
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.imageloader.glide.UniFiGlide
import com.privovio.basebusiness.notification.dndEnabled
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.rxjava.LogCompletableSubscriber
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.rxjava.LogSubscriber
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.BaseRemoteViewArg
import com.privovio.data.args.RemoteViewArg
import com.privovio.data.args.RemoteViewArg2
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.RemoteViewModel
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.library.transformation.BlurTransformation
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.Router

import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every collaborator below comes from the injector component cast to AccessComponent, so
 * construction throws if the component for this context is of another type.
 */
class RtcServiceImpl(context: Context) : IRtcService(context) {

    val gson: Gson = (AccessInjector.getComponent(context) as AccessComponent).gson()
    val userProfileManager: UserProfileManager =
        (AccessInjector.getComponent(context) as AccessComponent).userProfileManager
    val appToast: AppToast = (AccessInjector.getComponent(context) as AccessComponent).appToast()
    val accessRepository: AccessRepository =
        (AccessInjector.getComponent(context) as AccessComponent).accessRepository
    val uniFiScopesValidator: UniFiScopesValidator =
        (AccessInjector.getComponent(context) as AccessComponent).uniFiScopesValidator
    val appPreference: AppPreference =
        (AccessInjector.getComponent(context) as AccessComponent).appPreference
    val remoteCallManager: RemoteCallManager =
        (AccessInjector.getComponent(context) as AccessComponent).remoteCallManager()
    val serverHolder: ServerHolder =
        (AccessInjector.getComponent(context) as AccessComponent).serverHolder()

    /**
     * Resolved on first use, which is refreshHook when the speakerphone is switched.
     */
    val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val logger = LoggerManager.get().getLogger("ui", "RtcServiceImpl")

    /**
     * Runs once per instance, wiring four hardware or headset event streams into sessionHolder so
     * a physical hook or button acts on the current call; errors are only logged by LogSubscriber.
     */
    init {
        PeerConnectionClient.PRINT_LOG = false
        serverHolder.hookOB.doOnNext {
            sessionHolder.onHookChange(it)
        }.subscribe(LogSubscriber(logger, "rtc_sub_hook", false, true))
        serverHolder.wirelessHeadset.doOnNext {
            sessionHolder.setWirelessHeadset(it)
        }.subscribe(LogSubscriber(logger, "rtc_sub_wirelessHeadset", false, true))
        serverHolder.callControlBtnOB.doOnNext {
            sessionHolder.onHookClick()
        }.subscribe(LogSubscriber(logger, "rtc_sub_callControlBtnOB", false, true))
        serverHolder.micMuteBtnOB.doOnNext {
            sessionHolder.onMuteBtnClick()
        }.subscribe(LogSubscriber(logger, "rtc_sub_micMuteBtnOB", false, true))
    }

    /**
     * Background scope for the database flow collected in setupDoorState; each returned Job is the
     * caller's handle to stop that collection.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun findProtectService(): IProtectService? {
        return Router.getService(IProtectService::class.java, "/singleton", context) as IProtectService?
    }

    /**
     * Requests the given permissions and reports through callback only whether all of them were
     * granted. On denial it first shows a rationale dialog, and after a permanent denial a dialog
     * that points to the system settings.
     */
    override fun requestRtcPermission(
        activity: AppCompatActivity,
        permissions: List<String>,
        callback: (Boolean) -> Unit
    ) {
        PermissionX.init(activity).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = activity.getString(R.string.uum_rationale_message_permission)
                val positive = activity.getString(R.string.uum_confirm)
                val negative = activity.getString(R.string.uum_cancel)
                scope.showRequestReasonDialog(deniedList, message, positive, negative)
            }.onForwardToSettings { scope, deniedList ->
                val message =
                    activity.getString(R.string.uum_rationale_message_permission_always_failed_no_format)
                val positive = activity.getString(R.string.uum_ok)
                val negative = activity.getString(R.string.uum_cancel)
                scope.showForwardToSettingsDialog(deniedList, message, positive, negative)
            }.request { allGranted, _, _ ->
                callback.invoke(allGranted)
            }
    }

    override fun unlockTipDialog(
        activity: AppCompatActivity,
        session: RtcSession,
        wrapper: RtcSessionWrapper?,
        callback: () -> Unit
    ) {
        // Only elevator-type hubs get the confirmation dialog, which decides whether callback
        // runs; every other hub type, or a null wrapper, unlocks at once.
        if (DeviceHelper.isUelType(wrapper?.fetchHubDeviceType())) {
            DialogUtils.showElevatorUnlockConfirmDialog(activity, callback)
        } else {
            callback.invoke()
        }
    }

    /**
     * When appPreference.allFeature is on, the user first picks an RTC type. The choice is written
     * into the extension argument's forceType before launching; if fetchExtArg returns null, the
     * screen still opens without a forced type.
     */
    fun startRemoteView(
        fragmentActivity: FragmentActivity,
        arg: BaseRemoteViewArg
    ) {
        if (!appPreference.allFeature) {
            startRemoteViewInternal(fragmentActivity, arg)
        } else {
            startRtcTypeSelect(fragmentActivity) {
                arg.fetchExtArg()?.forceType = it.toString()
                startRemoteViewInternal(fragmentActivity, arg)
            }
        }
    }

    fun startRemoteViewInternal(activity: FragmentActivity, arg: BaseRemoteViewArg) {
        logger.i("startRemoteViewInternal $arg")
        // The key "mavericks:arg" must match the one read in requestViewWrapper, or no wrapper can
        // be rebuilt for the screen.
        IRtcService.startRemoteView(activity, bundleOf("mavericks:arg" to arg))
    }

    /**
     * Picks a session wrapper from the saved argument, trying remote-view arguments first and then
     * call payloads. A read that throws becomes null, so an unknown or absent argument falls
     * through every check and returns null.
     */
    override fun requestViewWrapper(savedStateHandle: SavedStateHandle): RtcSessionWrapper? {
        val remoteViewArg =
            kotlin.runCatching { savedStateHandle.get<BaseRemoteViewArg>("mavericks:arg") }
                .getOrNull()
        if (remoteViewArg is RemoteViewArg) {
            return UaRemoteViewWrapper(context, this@RtcServiceImpl, remoteViewArg)
        } else if (remoteViewArg is RemoteViewArg2) {
            return UaRemoteViewWrapper2(context, this@RtcServiceImpl, remoteViewArg)
        }
        // The same key is read a second time as a call payload, because call screens store their
        // payload under it instead of a remote-view argument.
        val payload =
            kotlin.runCatching { savedStateHandle.get<CallMessagePayload>("mavericks:arg") }
                .getOrNull()
        if (payload is RemoteCallPayload) {
            return RtcReaderWrapper(context, this@RtcServiceImpl, payload)
        } else if (payload is VisitorCheckInPayload) {
            return RtcVisitorWrapper(context, this@RtcServiceImpl, payload)
        } else if (payload is HwRemoteCallPayload) {
            return RtcHwWrapper(context, this@RtcServiceImpl, payload)
        }
        logger.i("requestViewWrapper return null")
        return null
    }

    override fun findSession(id: String?): RemoteCallSession? {
        return remoteCallManager.findSession(id)
    }


    /**
     * Collects the hub and then the reader, skipping nulls, and lets the helper build the alias.
     * With both null, the helper gets an empty list.
     */
    fun getDoorName(
        hubDevice: Device?,
        reader: Device?,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        oper: String? = null
    ): String? {
        val devices = mutableListOf<Device>()
        hubDevice?.let {
            devices.add(it)
        }
        reader?.let {
            devices.add(it)
        }
        return DeviceHelper.getDashboardDeviceAliasName(context, devices, oper, deviceExtensionsExtras)
    }

    /**
     * Reads the door state code for the device; the optional extension and operation are passed
     * through unchanged.
     */
    fun getDoorStateInt(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        oper: String? = null
    ): Int {
        return DoorUtils.getDoorStateRemote(device, deviceExtensionsExtras, oper)
    }

    /**
     * Turns a door state code into display data. The warning icon and its click handler are set
     * together and only when the gate relay is flagged as having no door position sensor;
     * otherwise both stay null.
     */
    fun getDoorStateShow(
        device: Device?,
        doorState: Int,
        isHubGateHasNotDps: Boolean
    ): DoorStatusInfo {
        val isUel = DeviceHelper.isUelType(device?.deviceType)
        val info = AccessUtils.fetchDoorStateRemoteUxResource(context, doorState, isUel)
        // The resources hold the text colour, the text and the icon, in that order.
        return DoorStatusInfo(
            text = info.second,
            textColor = info.first,
            actionIcon = info.third,
            extTipIcon = if (!isHubGateHasNotDps) null else R.drawable.icon_gray_warn,
            extTipIconCallback = if (!isHubGateHasNotDps) null else click@{ it: Context ->
                DialogUtils.showDialogWithTitle(
                    it,
                    it.getString(R.string.uum_gate_relay_position),
                    it.getString(R.string.uum_gate_relay_not_dps_tip),
                    gravity = Gravity.START
                )
            }
        )
    }

    /**
     * The new state is true only when the current pin state is exactly false; true or null gives
     * false. For example, an unpinned door (false) asks the repository to pin it (true).
     */
    override fun onTogglePin(session: RtcSession, doorId: String) {
        val targetState = session.pinState.value == false
        logger.i("togglePin enter -> $targetState")
        BusinessUtilsK.doOnIO(accessRepository.refreshLocationIsPined(targetState, doorId))
            .doOnComplete {
                logger.i("togglePin complete  -> $targetState")
                session.pinState.onNext(targetState)
            }.subscribe(LogCompletableSubscriber(logger, "togglePin"))
    }

    /**
     * One device model always counts as a talk device; otherwise any non-mobile flavor does.
     */
    override fun isTalk(): Boolean {
        if (Build.MODEL == "UVP-TOUCH-MAX") {
            return true
        }
        return !FlavorsUtils.isMobileFlavors()
    }

    /**
     * Ringing is skipped on non-talk devices, and on talk devices when the do-not-disturb value
     * reads "1"; any other value, including null, lets it ring.
     */
    fun ignoreRingingOnCreator(): Boolean {
        if (!isTalk()) {
            return true
        }
        val dndEnabled = context.dndEnabled()
        if (dndEnabled == "1") {
            logger.i("ignore ringing by dndEnabled $dndEnabled")
            return true
        }
        return false
    }


    /**
     * Keeps flow in step with the hub's stored record: each emitted device is turned into door
     * status info and written to flow. Null emissions are skipped, so flow keeps its last value
     * while the record is missing.
     */
    fun setupDoorState(
        flow: MutableStateFlow<DoorStatusInfo>,
        oper: String?,
        hubId: String,
        logger: Logger,
        devicePort: String? = null
    ): Job? {
        return coroutineScope.launch {
            accessRepository.getDeviceInfoFromDb(hubId).collect(object : FlowCollector<Device?> {
                override suspend fun emit(value: Device?) {
                    if (value == null) return
                    // The extension is only looked up when a port is given
                    val extensions by lazy {
                        value.extensions?.find {
                            it.sourceId == devicePort
                        }
                    }
                    // With no port given, the extension is passed as null to both door checks, so
                    // the lookup in extensions never runs.
                    val state = getDoorStateInt(
                        value,
                        if (devicePort.isNullOrEmpty()) null else extensions,
                        oper
                    )
                    val isGateNotDps = DoorUtils.isHubGateHasNotDps(
                        value,
                        if (devicePort.isNullOrEmpty()) null else extensions
                    )
                    val stateInfo =
                        getDoorStateShow(value, state, isGateNotDps)
                    logger.i("setup setupDoorState $stateInfo")
                    flow.value = stateInfo
                }

            })


        }
    }

    /**
     * Loads the pin state for the door once on a background thread and pushes it into
     * session.pinState; a failure is only logged and pushes nothing.
     */
    fun checkLocationIsPined(
        session: RtcSession,
        doorId: String,
        logger: Logger
    ) {
        BusinessUtilsK.doOnIO(accessRepository.checkLocationIsPined(doorId)).doOnSuccess {
            session.pinState.onNext(it)
        }.subscribe(LogSingleSubscriber(logger, "checkLocationIsPined"))
    }

    /**
     * Builds a snapshot from cached image data only, with no network load, and pushes it into
     * session.deviceInfo; the map step exists for that side effect.
     */
    fun setupBlurSnapshot(session: RtcSession) {
        BusinessUtilsK.doOnIO(Observable.just(session.rtcDevice).map {
            val bitmap = bitmapHelper.loadCacheOnly(it)
            val snapshot = RtcDeviceInfo(it.fetchId(), bitmap, 5)
            session.deviceInfo.onNext(snapshot)
        }).subscribe(LogSubscriber(logger, "setup_deviceInfo"))
    }


    /**
     * Uses the byte thumbnail request when the scopes validator says it is supported, sending null
     * for the default lens and the lens value otherwise. Without that support it falls back to a
     * preview request and takes only its first emission, failing if there is none.
     */
    override fun snapshotRemote(rtcDevice: RtcDevice, lens: CameraLens): Single<ByteArray> {
        return if (uniFiScopesValidator.supportThumbnailInBytes()) {
            BusinessUtilsK.doOnIO(
                accessRepository.getReaderThumbnail(
                    rtcDevice.fetchId(),
                    rtcDevice.isProtectDevice,
                    when (lens) {
                        CameraLens.DEFAULT -> null
                        else -> lens.lens
                    }
                )
            ).toV3Single()
        } else {
            BusinessUtilsK.doOnIO(accessRepository.requestPreview(rtcDevice.fetchId(), null))
                .firstOrError().toV3Single()
        }
    }

    /**
     * Shows the snapshot without memory or disk caching, so every call shows the bytes it is
     * given. A null snapshot clears the view with resource 0.
     */
    override fun showPreview(deviceInfo: RtcDeviceInfo, imageView: ImageView, blur: Int?) {
        logger.i("previewBitmap ${deviceInfo.snapshot}, blur=$blur")
        deviceInfo.snapshot?.let {
            UniFiGlide.with(imageView.context)
                .load(it)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .centerInside()
                .also {
                    // Blur is applied only above API 25 and only when a blur value is given.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && blur != null) {
                        it.transform(BlurTransformation(blur, 3))
                    }
                }.into(imageView)
        } ?: imageView.setImageResource(0)
    }

    /**
     * Maps a failed remote-view result code to a connect error: -3 or 340010 give CAMERA_IN_USE,
     * 680007 gives DEVICE_NO_CONNECTED, 770014 gives REMOTE_ACCESS_DISABLE, and any other code, 0
     * included, gives OTHER.
     */
    fun handelRemoteViewError(result: JsonResult<RemoteViewModel>): Throwable {
        return when (result.code) {
            -3, 340010 -> RtcErrorException(RtcConnectError.CAMERA_IN_USE)
            680007 -> RtcErrorException(RtcConnectError.DEVICE_NO_CONNECTED)
            770014 -> RtcErrorException(RtcConnectError.REMOTE_ACCESS_DISABLE)
            else -> RtcErrorException(RtcConnectError.OTHER)
        }
    }

    override val rtcConfig: RtcAppConfig
        get() = appConfig

    /**
     * Built once on first read of rtcConfig and then shared by every caller.
     */
    private val appConfig by lazy {
        UaRtcAppConfig(this)
    }

    /**
     * Syncs the speaker and session hook state from the app-wide hook value, only on talk devices
     * and only once that value is known. For example, an on-hook value of true turns the
     * speakerphone on and passes true to the session holder.
     */
    fun refreshHook() {
        if (!isTalk()) {
            return
        }
        val talkIsOnHook = App.instance.talkIsOnHook
        if (talkIsOnHook == null) {
            return
        }
        audioManager.isSpeakerphoneOn = talkIsOnHook
        sessionHolder.refreshIsHook(talkIsOnHook)
    }

    override fun setInCall(inCall: Boolean) {
        App.instance.setInCall(inCall)
    }

    /**
     * Read fresh on every access from the stored console settings, and null when none are stored.
     */
    val consoleSetting: AccessSettingModel?
        get() = uniFiScopesValidator.consoleSettingsPreference.settings
}
