/*
 * Builds the ordered list of dashboard banner notifications from several independent Rx pipelines.
 * start() first disposes earlier subscriptions, then subscribes one pipeline each for offline
 * devices, devices awaiting adoption, UID health, identity standard banners and the face photo
 * re-upload flag. Each pipeline writes an Optional into its own BehaviorProcessor slot, and
 * observeDashboardNotifications() combines the latest value of five slots into one list. The
 * identity standard pipeline also feeds a separate dialog processor and reads banner flags that
 * the dismiss methods persist through IdentityStandardUtils, and userProfileManager must be
 * assigned before dismissGuideIdentityStandardDialog() runs.
 */
package com.ui.app.ui.main.dashboard

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.ui.access.app.R
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter
import com.ui.app.utils.IdentityStandardUtils
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.notifications.UiNotificationData
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.device.setup.SetupAccessDevice
import com.privovio.basebusiness.device.setup.SetupDevice
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.subscribeBy
import com.privovio.basebusiness.extensions.toV2Flowable
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.UidHealthModel
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor
import com.privovio.data.models.controller.ConsoleUlpGoInfo
import com.privovio.data.models.device.Device
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import kotlin.Triple
import timber.log.Timber

/**
 * Dependencies are held for the helper's whole lifetime; context is used only to resolve string
 * resources and device alias names.
 */
class DashboardNotificationDataHelper(
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val appController: AppController,
    private val deviceAdopter: DeviceAdopter,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val uniFiRepository: UniFiRepository
) {

    /**
     * Read only by dismissGuideIdentityStandardDialog(); calling that method before this is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userProfileManager: UserProfileManager

    /**
     * Owns every subscription made by the observe methods and by
     * dismissGuideIdentityStandardDialog(); clear() disposes them but leaves the container usable,
     * so start() can add new ones after stop().
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the single summary notification for offline devices, or none; the default value lets
     * combineLatest emit before any device data arrives.
     */
    private val offlineDevices =
        BehaviorProcessor.createDefault<Optional<Notification>>(Optional.none())

    /**
     * Holds a list because each device awaiting adoption gets its own notification; an empty list
     * inside the Optional adds nothing to the combined result.
     */
    private val adoptDevices =
        BehaviorProcessor.createDefault<Optional<List<Notification>>>(Optional.none())

    /**
     * Latest UID health warning, or none when keep-alive is off, health is fine or the request
     * failed.
     */
    private val uidHealths =
        BehaviorProcessor.createDefault<Optional<Notification>>(Optional.none())

    /**
     * Latest identity standard banner (invite or enable), or none; reset() clears it without
     * stopping the pipeline.
     */
    private val standards =
        BehaviorProcessor.createDefault<Optional<Notification>>(Optional.none())

    /**
     * Latest face photo re-upload notification, or none.
     */
    private val accessNotifications =
        BehaviorProcessor.createDefault<Optional<Notification>>(Optional.none())

    /**
     * Seeded from the persisted invite flag at construction; dismissStandardInviteNotification()
     * pushes false, which re-runs the standard pipeline through combineLatest.
     */
    private val showStandardInvite =
        BehaviorProcessor.createDefault(IdentityStandardUtils.isShowInviteBanner())

    /**
     * Seeded from the persisted enable flag at construction and pushed false by
     * dismissStandardEnableNotification(), the same way as the invite flag.
     */
    private val showStandardEnable =
        BehaviorProcessor.createDefault(IdentityStandardUtils.isShowEnableBanner())

    /**
     * Mirrors the console info produced by observeStandard(), including none when the identity
     * standard path does not apply.
     */
    private val consoleUlpGoInfo =
        BehaviorProcessor.createDefault<Optional<ConsoleUlpGoInfo>>(Optional.none())

    /**
     * Created without a default, so subscribers receive nothing until
     * showGuideIdentityStandardDialog() or dismissGuideIdentityStandardDialog() pushes a value.
     */
    private val showStandardDialog = BehaviorProcessor.create<Boolean>()

    fun start() {
        // Stopping first means a second start() call replaces the subscriptions instead of
        // doubling them.
        stop()

        // Only the offline and adoption slots are reset, so stale device items vanish until fresh
        // data arrives; the other slots keep their last value until their pipelines emit again.
        offlineDevices.offer(Optional.none())
        adoptDevices.offer(Optional.none())

        observeOfflineDevices()
        observeAdoptDevices()
        observeUid()
        observeStandard()
        observeAccessConfig()
    }

    /**
     * Clears only the standard banner slot; the next emission of the observeStandard() pipeline
     * can fill it again.
     */
    fun reset() {
        standards.offer(Optional.none())
    }

    /**
     * Disposes every running pipeline; the slots keep their last values, so observers of the
     * combined list still see them.
     */
    fun stop() {
        disposables.clear()
    }

    /**
     * Appends the wrapped value only when present, so an Optional.none() slot contributes nothing
     * to the list.
     */
    private fun <E> MutableList<E>.addIfNotEmpty(optional: Optional<out E>) {
        val data = optional.getOrNull()
        if (data != null) {
            add(data)
        }
    }

    /**
     * combineLatest waits until every source has emitted once, which happens at subscription
     * because all five slots have defaults; any later slot change rebuilds the whole list.
     */
    fun observeDashboardNotifications(): Flowable<List<Notification>> {
        return Flowable.combineLatest(
            uidHealths,
            offlineDevices,
            adoptDevices,
            standards,
            accessNotifications
        ) { uidHealth, offlineDevices, adoptDevices, standards, accessNotifications ->
            val result = ArrayList<Notification>()
            // The order fixes display order: UID health, offline summary, adoption items, standard
            // banner, re-upload tip. Example: uid none, offline present, two devices to adopt,
            // standard none, re-upload present gives four items in that order.
            result.addIfNotEmpty(uidHealth)
            result.addIfNotEmpty(offlineDevices)
            // Adoption notifications are flattened in, so a slot holding two entries adds two
            // items.
            result.addAll(adoptDevices.getOrNull().orEmpty())
            result.addIfNotEmpty(standards)
            result.addIfNotEmpty(accessNotifications)
            result
        }
    }

    /**
     * If the location service is absent when start() runs, an empty Flowable completes at once and
     * the offline slot stays none until start() is called again.
     */
    private fun observeDevices(): Flowable<List<Device>> {
        val locationSvc = serverHolder.locationService
        if (locationSvc == null) {
            return Flowable.empty()
        }
        // Each buildings emission is flattened to one device list; distinctUntilChanged compares
        // lists by equality, so an identical list does not rebuild the notification.
        return locationSvc.observerBuildings()
            .map { buildings ->
                buildings.flatMap { building -> building.getDevices() }
            }
            .distinctUntilChanged()
    }

    /**
     * Collects devices in a fixed order: building device groups, then door groups floor by floor,
     * then pending groups; null collections are skipped.
     */
    private fun Building.getDevices(): MutableList<Device> {
        val result = mutableListOf<Device>()
        deviceGroups?.forEach {
            result.addAll(it)
        }
        floors?.forEach { floor ->
            floor.getDevices { floorDevices ->
                result.addAll(floorDevices)
            }
        }
        pendingDeviceGroups?.forEach {
            result.addAll(it)
        }
        return result
    }

    /**
     * Delivers each door's device groups one group at a time through the callback instead of
     * returning a list.
     */
    private fun Floor.getDevices(callback: (List<Device>) -> Unit) {
        doors?.forEach { door ->
            door.getDevices { doorDevices ->
                callback.invoke(doorDevices)
            }
        }
    }

    /**
     * Calls the callback once per device group; a null deviceGroups makes no calls.
     */
    private fun Door.getDevices(callback: (List<Device>) -> Unit) {
        deviceGroups?.forEach { devices ->
            callback.invoke(devices)
        }
    }

    /**
     * Maps each adopter state to none for an empty devicesToAdopt list, otherwise to the built
     * notifications; distinctUntilChanged suppresses repeats of an equal result.
     */
    private fun observeAdoptDevices() {
        val disposable = deviceAdopter.states()
            .toV2Flowable()
            .map { state ->
                val devices = state.devicesToAdopt
                if (devices.isEmpty()) {
                    Optional.none()
                } else {
                    // The built list can be empty when every device was dropped, in which case
                    // Optional.of(empty list) still adds nothing to the dashboard.
                    Optional.of(createAdoptDeviceNotification(devices))
                }
            }
            .distinctUntilChanged()
            .subscribeBy(
                onError = {
                    Timber.e(it, "error while observeAdoptDevices")
                },
                onNext = {
                    adoptDevices.offer(it)
                }
            )
        // Errors are only logged, after which this pipeline emits no more until start() runs
        // again.
        disposables.add(disposable)
    }

    /**
     * A device is dropped when its icon resource resolves to 0 or its message is null. Example:
     * one Connected and one ReadyForSetup device give a single notification, for the ReadyForSetup
     * device, since Connected has no message.
     */
    private fun createAdoptDeviceNotification(adoptDevices: List<SetupDevice>): List<Notification.DeviceToAdopt> {
        return adoptDevices.mapNotNull { device ->
            val deviceName = device.name
            CommonImage.Res(
                DeviceHelper.getResByDevice(
                    (device as? SetupAccessDevice)?.device
                )
            ).takeIf {
                it.resource != 0
            }?.let { icon ->
                getAdoptDeviceMessage(device.state, deviceName)?.let {
                    Notification.DeviceToAdopt(
                        setupDevice = device,
                        data = UiNotificationData(
                            id = "notificationAdoptDevice_${device.id}",
                            icon = icon,
                            message = CommonString.Str(value = it),
                            action = getAdoptDeviceAction(device.state),
                            type = UiNotificationData.NotificationType.Regular()
                        )
                    )
                }
            }
        }
    }

    private fun getAdoptDeviceAction(state: SetupDevice.State): UiNotificationData.Action.Text {
        // Exhaustive over the four states; Connected maps to the Adopt action, but such devices
        // never reach this call because their message is null.
        return when (state) {
            SetupDevice.State.Connected,
            SetupDevice.State.ReadyForSetup -> {
                UiNotificationData.Action.Text(title = CommonString.Res(res = R.string.uum_adopt))
            }

            SetupDevice.State.Adopting,
            SetupDevice.State.ConnectionError -> {
                UiNotificationData.Action.Text(title = CommonString.Res(res = R.string.uum_view))
            }
        }
    }

    private fun getAdoptDeviceMessage(state: SetupDevice.State, deviceName: String): AnnotatedString? {
        // The device name is bold and placed before the localized phrase for ready and failed
        // devices, and after it while adopting.
        return when (state) {
            SetupDevice.State.Connected -> {
                null
            }

            SetupDevice.State.ReadyForSetup -> {
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(deviceName)
                    }
                    append(" ")
                    append(context.getString(R.string.dashboard_notification_new_device_found))
                }
            }

            SetupDevice.State.Adopting -> {
                buildAnnotatedString {
                    append(context.getString(R.string.dashboard_notification_adopting))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(deviceName)
                    }
                }
            }

            SetupDevice.State.ConnectionError -> {
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(deviceName)
                    }
                    append(" ")
                    append(context.getString(R.string.dashboard_notification_adoption_failed))
                }
            }
        }
    }

    private fun observeOfflineDevices() {
        // Filters offline devices from every buildings emission and turns them into one summary
        // notification, or none when all devices are online.
        val disposable = observeDevices()
            .map { devices ->
                devices.filter { device ->
                    !device.isOnline
                }
            }
            .map { offlineDevices ->
                if (offlineDevices.isEmpty()) {
                    Optional.none()
                } else {
                    val offlineDeviceNames =
                        offlineDevices.map { device -> DeviceHelper.getDeviceAliasName(context, device) }

                    Optional.of(createOfflineDevicesNotification(offlineDeviceNames))
                }
            }
            .distinctUntilChanged()
            .subscribeBy(onError = {}, onNext = {
                offlineDevices.offer(it)
            })
        // Unlike the other observers, this one has no error logging: an error ends the pipeline
        // silently.
        disposable?.let { disposables.add(it) }
    }

    private fun createOfflineDevicesNotification(offlineDevices: List<String>): Notification.OfflineDevices {
        // The caller never passes an empty list. Example: one offline device shows its bold name
        // plus the single-device message; three show the multiple-devices string formatted with
        // "3" in bold plus the plural message.
        val message = if (offlineDevices.size == 1) {
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(offlineDevices.first())
                }
                append(" ")
                append(context.getString(R.string.dashboard_single_offline_device_message))
            }
        } else {
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(
                        context.getString(
                            R.string.dashboard_multiple_devices,
                            offlineDevices.size.toString()
                        )
                    )
                }
                append(" ")
                append(context.getString(R.string.dashboard_multiple_offline_devices_message))
            }
        }

        // The fixed id means at most one offline summary exists, however many devices are offline.
        return Notification.OfflineDevices(
            data = UiNotificationData(
                id = "notificationOfflineDevices",
                icon = CommonImage.Res(res = R.drawable.ic_warning_yellow),
                message = CommonString.Str(value = buildAnnotatedString {
                    append(message)
                }),
                action = UiNotificationData.Action.Text(
                    title = CommonString.Res(
                        res = R.string.uum_view
                    )
                ),
                type = UiNotificationData.NotificationType.Regular()
            )
        )
    }

    private fun observeUid() {
        // Each access config emission is reduced to the keep-alive flag, and distinctUntilChanged
        // means UID health is only fetched again when that flag changes.
        val disposable = appController.liveAccessConfig()
            .map { uniFiScopesValidator.isUaKeepAliveVersion() }
            .distinctUntilChanged()
            .flatMapSingle {
                // The flag is read again from the validator rather than taken from the emitted
                // value.
                if (uniFiScopesValidator.isUaKeepAliveVersion()) {
                    uniFiRepository.getUidHealth().errorCheck()
                        .map {
                            // Missing data is stored as healthy, so the validator's health flag
                            // becomes true.
                            uniFiScopesValidator.setUidHealth(it.data?.isHealth() ?: true)
                            Optional.of(it.data)
                        }
                        .onErrorReturn { throwable ->
                            (throwable as? RetrofitResponseException)?.let { responseException ->
                                if (responseException.code == 800001) {
                                    UidHealthModel(null, false, null).apply {
                                        uniFiScopesValidator.setUidHealth(isHealth())
                                    }.let {
                                        return@onErrorReturn Optional.of(it)
                                    }
                                }
                            }
                            Optional.none()
                        }
                } else {
                    Single.just(Optional.none())
                }
            }
            .map {
                // The checks run in order and each later hit overwrites the earlier one, so
                // priority is disconnected, then token expired, then IP not trusted, then IP
                // mismatch. Example: IP mismatch plus invalid token yields TokenExpired with the
                // token string. Null fields are not treated as failures.
                if (it.isNotEmpty) {
                    val data = it.get() as UidHealthModel
                    var type = Notification.UIDHealthError.None
                    var reason = -1
                    if (data.ip_health?.isMatchFixedIp == false) {
                        type = Notification.UIDHealthError.IpMismatch
                        reason = R.string.uum_ua_keep_alive_uid_ip_mismatch
                    }
                    if (data.ip_health?.isInNetworkzones == false) {
                        type = Notification.UIDHealthError.IpNotTrusted
                        reason = R.string.uum_ua_keep_alive_uid_ip_not_trusted
                    }
                    if (data.tokenValid == false) {
                        type = Notification.UIDHealthError.TokenExpired
                        reason = R.string.uum_ua_keep_alive_uid_token
                    }
                    if (data.mqttConnected == false) {
                        type = Notification.UIDHealthError.DisConnected
                        reason = R.string.uum_ua_keep_alive_uid_disconnected
                    }
                    // reason remains -1 when no check failed, so the code falls through to none.
                    if (reason != -1) {
                        return@map Optional.of(
                            Notification.UIDTip(
                                type,
                                data, UiNotificationData(
                                    id = "notificationUidHealthTip",
                                    icon = CommonImage.Res(res = R.drawable.icon_health_warn),
                                    message = CommonString.Res(res = reason),
                                    action = UiNotificationData.Action.Text(
                                        CommonString.Res(
                                            R.string.uum_view
                                        )
                                    ),
                                    type = UiNotificationData.NotificationType.Regular()
                                )
                            )
                        )
                    }
                }
                Optional.none<Notification>()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                uidHealths.offer(it)
            }, {
            })
        disposable?.let { disposables.add(it) }
    }

    private fun observeStandard() {
        // switchMap cancels the previous inner stream whenever the keep-alive flag changes, so
        // only the latest state drives the banner.
        val disposable = appController.liveAccessConfig()
            .map { uniFiScopesValidator.isUaKeepAliveVersion() }
            .distinctUntilChanged()
            .switchMap {
                val uaKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion()
                val adoptedByUcs = uniFiScopesValidator.adoptedByUcs
                Timber.i("observeStandard isUaKeepAliveVersion=> $uaKeepAliveVersion or adoptedByUcs=> $adoptedByUcs")
                // Keep-alive controllers and consoles adopted by UCS skip the identity standard
                // banner, emitting none and clearing the slot.
                if (uaKeepAliveVersion || adoptedByUcs) {
                    Flowable.just(Optional.none<ConsoleUlpGoInfo>())
                } else {
                    // The user info Single emits once and combineLatest keeps that value, so
                    // dismissing a banner re-emits the flags and reruns getUlpGoInfo without
                    // reloading user info.
                    Flowable.combineLatest(
                        showStandardEnable,
                        showStandardInvite,
                        uniFiRepository.loadUserUlpGoInfo().toFlowable()
                    ) { showEnable, showInvite, userUlpGoInfoResult ->
                        val needPopupIdsIntroduce = userUlpGoInfoResult.data?.needPopupIdsIntroduce ?: false
                        var enable = showEnable
                        var invite = showInvite
                        // The user still has to see the intro, so the banner flags are read again
                        if (needPopupIdsIntroduce) {
                            IdentityStandardUtils.clearCache()
                            invite = IdentityStandardUtils.isShowInviteBanner()
                            enable = IdentityStandardUtils.isShowEnableBanner()
                        }
                        // Triple order matters below: first is needPopupIdsIntroduce, second the
                        // enable flag, third the invite flag.
                        Triple(needPopupIdsIntroduce, enable, invite)
                    }.distinctUntilChanged()
                        .flatMapSingle { standardState ->
                            uniFiRepository.getUlpGoInfo()
                                .map { ulpGoInfoResult ->
                                    ulpGoInfoResult.data?.let {
                                        // The cache is cleared again after getUlpGoInfo returns
                                        // whenever the intro is still due.
                                        if (standardState.first) {
                                            IdentityStandardUtils.clearCache()
                                        }

                                        val controllerUlpSupport = uniFiScopesValidator.isUlpGoSupportEnableIdentityStandard()
                                        val controllerUlpAutoEnableSupport = uniFiScopesValidator.isUlpGoSupportAutoEnableNetworkServer()

                                        // Merges server info with local permissions, controller
                                        // support flags and banner flags. Example:
                                        // needPopupIdsIntroduce true gives
                                        // isAlreadyShownIdentityStandardDialog false.
                                        Optional.of(
                                            it.copy(
                                                canEditIdentityStandardStatus = uniFiScopesValidator.canEditIdentityStandardStatus(),
                                                canSendIdentityStandardEmail = uniFiScopesValidator.canSendIdentityStandardEmail(),
                                                isAlreadyShownIdentityStandardDialog = !standardState.first,
                                                showInviteBanner = standardState.third,
                                                showEnableBanner = standardState.second,
                                                isUlpGoSupportAutoEnableNetworkServer = controllerUlpAutoEnableSupport,
                                                isUlpGoSupportEnableIdentityStandard = controllerUlpSupport
                                            )
                                        )
                                    } ?: Optional.none()
                                }
                                .onErrorReturn {
                                    // A failed getUlpGoInfo becomes none, so this state change
                                    // produces no banner but the inner stream keeps listening.
                                    Timber.e(it, "error while getUlpGoInfo")
                                    Optional.none()
                                }
                        }
                        .onErrorReturn {
                            // A failure in this inner stream emits none and then completes it; a
                            // new inner stream starts only when the keep-alive flag changes.
                            Timber.e(it, "error while loadUserUlpGoInfo")
                            Optional.none()
                        }
                }
            }
            .map {
                // These side effects run for every emission before the banner is chosen: the
                // dialog may be raised and consoleUlpGoInfo is updated, including with none.
                val ulpGoInfo = it.getOrNull()
                if (ulpGoInfo != null && ulpGoInfo.showGuideIdentityStandardDialog()) {
                    showGuideIdentityStandardDialog()
                }
                consoleUlpGoInfo.offer(it)

                Timber.d("observeStandard consoleUlpGoInfo ${it.getOrNull()} ${it.getOrNull()?.showIdentityStandardInDashboard()}")

                if (it.isNotEmpty && it.get().showIdentityStandardInDashboard()) {
                    val info = it.get()
                    // An enabled identity standard shows the invite banner; otherwise the enable
                    // banner is shown and carries the console info for the follow-up screen.
                    if (info.isIdentityStandardStateEnabled()) {
                        Optional.of<Notification>(
                            Notification.InviteStandardUser(
                                data = UiNotificationData(
                                    id = "notificationStandardInvite",
                                    icon = CommonImage.Res(res = R.drawable.icon_invite_email),
                                    message = CommonString.Res(res = R.string.uum_guide_standard_invite_users_tip),
                                    action = UiNotificationData.Action.Text(
                                        CommonString.Res(
                                            R.string.uum_invite_users
                                        )
                                    ),
                                    type = UiNotificationData.NotificationType.Expandable
                                )
                            )
                        )
                    } else {
                        Optional.of<Notification>(
                            Notification.EnableStandardStartPhone(
                                consoleUlpGoInfo = info,
                                data = UiNotificationData(
                                    id = "notificationStandardEnablePhone",
                                    icon = CommonImage.Res(res = R.drawable.icon_identity_standard_phone),
                                    message = CommonString.Res(res = R.string.uum_guide_standard_available),
                                    action = UiNotificationData.Action.Text(
                                        CommonString.Res(
                                            R.string.uum_learn_more
                                        )
                                    ),
                                    type = UiNotificationData.NotificationType.Expandable
                                )
                            )
                        )
                    }
                } else {
                    Optional.none<Notification>()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The empty error handler ends this pipeline silently; start() subscribes it
                // again.
                standards.offer(it)
            }, {
            })
        disposable?.let { disposables.add(it) }
    }

    private fun observeAccessConfig() {
        // Identical configs are skipped, and a missing controllerAccessInfo counts as no re-upload
        // needed.
        val disposable = appController.liveAccessConfig()
            .distinctUntilChanged()
            .map {
                val flag = it.controllerAccessInfo?.shouldReuploadPhoto() ?: false
                Timber.d("notificationReuploadFacePhoto: $flag")
                if(!flag) {
                    Optional.none<Notification>()
                } else {
                    Optional.of(
                        Notification.ReuploadFacePhotoTip(
                            UiNotificationData(
                                id = "notificationReuploadFacePhoto",
                                icon = CommonImage.Res(res = R.drawable.ic_warning_yellow),
                                message = CommonString.Res(res = R.string.uum_face_need_reupload),
                                action = UiNotificationData.Action.Text(CommonString.Res(R.string.uum_view)),
                                type = UiNotificationData.NotificationType.Regular()
                            )
                        )
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                accessNotifications.offer(it)
            }, {
            })
        disposables.add(disposable)
    }

    fun dismissStandardInviteNotification() {
        // The flag is persisted first, then pushed to the processor so observeStandard()
        // recomputes with the invite banner off.
        IdentityStandardUtils.setShowInviteBanner(false)
        showStandardInvite.offer(false)
    }

    fun dismissStandardEnableNotification() {
        // Persists and pushes the enable flag in the same order as the invite dismissal.
        IdentityStandardUtils.setShowEnableBanner(false)
        showStandardEnable.offer(false)
    }

    fun observeShowIdentityStandardDialog(): Flowable<Boolean> {
        // Each client emission switches to the dialog processor; the BehaviorProcessor replays its
        // last value to the new inner subscription, and distinctUntilChanged drops repeated values
        // across switches.
        return appController.observeClient().switchMap {
            showStandardDialog.doOnNext { }
        }.distinctUntilChanged()
    }

    /**
     * Called from the observeStandard() pipeline when the console info asks for the guide dialog.
     */
    fun showGuideIdentityStandardDialog() {
        showStandardDialog.offer(true)
    }

    fun dismissGuideIdentityStandardDialog() {
        // The dialog is hidden locally before the server call, so the UI does not wait on the
        // request; the result is only logged.
        showStandardDialog.offer(false)
        val disposable = BusinessUtilsK.doOnIO(
            uniFiRepository.putUserHasShowIdentityStandardDialog(userProfileManager.getUserId()).doOnSuccess {
                Timber.d("putUserHasShowIdentityStandardDialog success")
            }.doOnError {
                Timber.e("putUserHasShowIdentityStandardDialog error ${it.stackTraceToString()}")
            }
        ).subscribe({}, {})
        // Adding the request to disposables lets stop() cancel it if it is still pending.
        disposables.add(disposable)
    }
}
