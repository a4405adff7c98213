/*
 * Works out how a group of devices should be adopted into the access system and sends the matching
 * adopt request. getSetupDeviceOb first sorts the request into one of three shapes, then flat-maps
 * into the builder for that shape. The shapes are: the adoptDevices2 batch, the enterprise-hub or
 * elevator-hub request, or the standard request with door and floor. Each builder turns each
 * device into a list of DeviceConfig entries and calls the access service. The shared result step
 * refreshes access settings when anything succeeded and raises DeviceAdoptFailException when
 * everything failed.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.view.Gravity

import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.exception.DeviceAdoptFailException
import com.privovio.basebusiness.exception.DeviceNeedUpdateException
import com.privovio.basebusiness.exception.EaDeviceException
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.AdoptDeviceParam
import com.privovio.data.models.device.AdoptDevicesParam
import com.privovio.data.models.device.AdoptDevicesResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

import io.reactivex.Maybe
import io.reactivex.Single

import timber.log.Timber

object DeviceSetupHelper {
    /**
     * Each dependency is resolved from App.baseComponent on first use, so the component must be
     * initialised before any method here runs.
     */
    private val uniFiScopesValidator: UniFiScopesValidator by lazy { App.baseComponent.uniFiScopesValidator }
    private val serverHolder: ServerHolder by lazy { App.baseComponent.serverHolder }
    private val uniFiRepository: UniFiRepository by lazy { App.baseComponent.uniFiRepository }
    private val context: Context by lazy { App.context }
    private val appConsoleDataSource: IAppConsoleDataSource by lazy { App.baseComponent.appConsoleDataSource }
    private val appToast by lazy { App.baseComponent.appToast }

    /**
     * Gives two open_door_mode entries keyed by the device's uniqueId when either scope check
     * passes. Otherwise it gives an empty list, so callers can always append the result with +.
     * The infix `or` does not short-circuit, so both validators are queried.
     */
    private fun getReaderBtMobileConfig(device: Device): List<DeviceConfig> {
        if (uniFiScopesValidator.isUaKeepAliveVersion() or uniFiScopesValidator.isAccessSupportIdentityStandard()) {
            return listOf(
                DeviceConfig("bt_button", "yes", "open_door_mode", device.uniqueId),
                DeviceConfig("bt", "yes", "open_door_mode", device.uniqueId)
            )
        }
        return emptyList()
    }

    /**
     * Reader adopt without adding hub
     */
    private fun readerSupportAdoptNotConnectHub(device: Device): Boolean {
        // The first matching type decides by comparing firmware against its minimum. For example,
        // a Pro reader on v2.10.6 yields false, and getSetupDeviceOb then fails with
        // DeviceNeedUpdateException unless ignoreVersion is set. Types not listed always pass.
        if (DeviceHelper.isProType(device.deviceType)) {
            return AccessDeviceVersionUtils.greaterOrEqualVersion(device.firmware, "v2.10.7")
        }
        if (DeviceHelper.isLiteType(device.deviceType)) {
            return AccessDeviceVersionUtils.greaterOrEqualVersion(device.firmware, "v0.0.1")
        }
        if (DeviceHelper.isG2ProType(device.deviceType)) {
            return AccessDeviceVersionUtils.greaterOrEqualVersion(device.firmware, "v1.6.19")
        }
        if (DeviceHelper.isG2LiteType(device.deviceType)) {
            return AccessDeviceVersionUtils.greaterOrEqualVersion(device.firmware, "v0.0.1")
        }
        if (DeviceHelper.isIntercomType(device.deviceType)) {
            return AccessDeviceVersionUtils.greaterOrEqualVersion(device.firmware, "v1.3.12")
        }
        if (DeviceHelper.isG2FlexType(device.deviceType)) {
            return AccessDeviceVersionUtils.greaterOrEqualVersion(device.firmware, "v1.0.5")
        }
        return true
    }


    //region Setup deivce
    fun showUpdateDialog(context: Context, device: Device?, callback: (() -> Unit)? = null) {
        // A null device shows no dialog and runs nothing.
        device ?: return
        DialogUtils.showDialogWithTitleV2(
            context,
            context.getString(R.string.uum_update_name, DeviceHelper.getDeviceAliasName(context, device)),
            context.getString(R.string.uum_update_device_tip),
            R.color.uum_action_action,
            cancelTip = context.getString(R.string.uum_cancel),
            confirm = context.getString(R.string.uum_update),
            confirmAction = {
                if (callback != null) {
                    // A supplied callback replaces the default adoption entirely.
                    callback()
                } else {
                    // The default action adopts only this device and skips the firmware check. The
                    // subscription is fire-and-forget, so success or failure is only logged.
                    getSetupDeviceOb(
                        device, listOf(
                            device
                        ), true
                    ).doOnIO().subscribe({
                        Timber.i("setup device success")
                    }, {
                        it.printStackTrace()
                        Timber.i("setup device error $it")
                    })
                }
            },
            contentGravity = Gravity.START
        )
    }

    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    fun getSetupDeviceOb(
        device: Device,
        toAdoptDevices: List<Device>,
        ignoreVersion: Boolean = false,
    ): Single<Device> {
        // Without an access service, the Single fails at once, before any device is classified.
        val accessService = serverHolder.accessService ?: return Single.error(RuntimeException("accessService is null"))
        // The Triple carries three values: whether to use the adoptDevices2 batch, the hub device
        // used for routing, and whether this is the reader-only activation flow. The third value
        // later becomes the negation of setupAccessMethods.
        return Single.create<Triple<Boolean, Device?, Boolean>> {
            // Distinct, non-empty hub ids that the devices report being connected to; duplicates
            // collapse through the set.
            val toAdoptUaHubList = toAdoptDevices.map { it.connectedUahId }.filter { it.isNotEmpty() }.toSet()
            // A reader with no connected hub skips hub routing. It emits (false, null, true),
            // which leads to setupUaDeviceOb with setupAccessMethods false, because a null hub
            // matches neither the enterprise nor the elevator type.
            if (toAdoptUaHubList.isEmpty() && DeviceHelper.isReaderCategoryType(device)) {
                if (ignoreVersion || readerSupportAdoptNotConnectHub(device)) {
                    // Reader adopt without adding hub
                    it.onSuccess(Triple(false, null, true))
                } else {
                    it.onError(DeviceNeedUpdateException())
                }
                // Returning here keeps the hub-based classification below from running and
                // emitting a second result.
                return@create
            }

            // If any device in the list supports the adoptDevices2 path, the whole batch takes it.
            var adoptAsDevices = toAdoptDevices.any { DeviceHelper.isSupportAdoptHubDevice2(it) }
            var isUaDeviceAdoptActivationFlow = false
            // A hub in the list itself is preferred. Otherwise the first connected hub id is
            // looked up in the local device table, which may return null.
            val firstHubCon =
                toAdoptDevices.firstOrNull { DeviceHelper.isHubCategoryType(it) }
                    ?: toAdoptUaHubList.firstOrNull()?.let { appConsoleDataSource.deviceDao.queryById(it) }
            // When no listed device qualifies but exactly one hub is involved, that hub's own
            // support decides. With two or more hubs, the answer stays false.
            if (!adoptAsDevices && toAdoptUaHubList.size == 1) {
                adoptAsDevices = DeviceHelper.isSupportAdoptHubDevice2(firstHubCon)
            } else {
                isUaDeviceAdoptActivationFlow = toAdoptUaHubList.isEmpty() && DeviceHelper.isReaderCategoryType(device)
            }
            it.onSuccess(Triple(adoptAsDevices, firstHubCon, isUaDeviceAdoptActivationFlow))
        }.flatMap {
            // adoptAsDevices
            val adoptObs = if (it.first) {
                // Every device gets an entry, even when its config list ends up empty.
                val adoptDeviceParams = arrayListOf<AdoptDeviceParam>()
                toAdoptDevices.forEach { dev ->
                    val configs = arrayListOf<DeviceConfig>()
                    // Hubs that support this path get an alias entry first, so it precedes their
                    // type-specific configs.
                    if (DeviceHelper.isSupportAdoptHubDevice2(dev)) {
                        //获取 hub 要adopt的 门
                        val setupDoorName = if (DeviceHelper.isHubBelongDoorCategoryType(dev)) {
                            // The door name is resolved with only the hub itself as context, and
                            // the device's name is used if none comes back.
                            val name = dev.getUASetupDoorName(listOf(dev))
                            name ?: dev.name()
                        } else {
                            dev.name()
                        }
                        configs.add(DeviceConfig("alias", setupDoorName, "device_extra"))
                    }
                    configs.addAll(dev.getSetupUaDeviceAdoptDeviceParam() ?: emptyList())
                    adoptDeviceParams.add(
                        AdoptDeviceParam(
                            dev.uniqueId, configs
                        )
                    )
                }
                // All entries go in one AdoptDevicesParam, with no floor and no door name.
                // errorCheck is applied to the response, and firstOrError turns the first emission
                // into a Single.
                accessService.adoptDevices2(listOf(AdoptDevicesParam(null, null, adoptDeviceParams))).errorCheck()
                    .firstOrError()
            } else {
                val firstHubCon = it.second
                // Routes on the hub's type. A null hub goes to the standard UA builder.
                when {
                    DeviceHelper.isUahEntType(firstHubCon?.deviceType) -> setupUahEntDeviceOb(device, toAdoptDevices)
                    DeviceHelper.isUelType(firstHubCon?.deviceType) -> setupUelDeviceOb(device, toAdoptDevices)
                    else -> setupUaDeviceOb(
                        device,
                        toAdoptDevices,
                        !it.third//是否需要设置access_methods，门禁配置字段
                    )
                }
            }

            adoptObs.map {
                // Missing data counts as zero. For example, 0 succeeded and 2 failed throws
                // DeviceAdoptFailException(2), while 1 succeeded and 1 failed refreshes settings
                // and emits the device.
                val needSetupSuccess = it.data?.success ?: 0
                val needSetupFailed = it.data?.failed ?: 0
                if (needSetupSuccess > 0) {
                    refreshAccessSettings()
                }

                // 如果全部失败，返回对应的指示异常
                if (needSetupSuccess < 1 && needSetupFailed > 0) {
                    // Throwing inside map turns the Single into an error carrying the failed
                    // count.
                    throw DeviceAdoptFailException(needSetupFailed)
                }
                // The caller always receives the originally requested device, not the service
                // result.
                device
            }
        }
    }

    /**
     * Fire-and-forget reload of access settings from the server only, bypassing cache. Errors are
     * only printed.
     */
    private fun refreshAccessSettings() {
        uniFiRepository.getAccessSetting(RxCacheStrategy.OnlyRemote).doOnIO().subscribe({
            Timber.i("getAccessSetting after adopt")
        }, { it.printStackTrace() })
    }

    private fun setupUahEntDeviceOb(
        device: Device,
        toAdoptDevices: List<Device>
    ): Single<JsonResult<AdoptDevicesResult>> {
        // Devices matching none of the branches below are left out of the request without an
        // error.
        val adoptDeviceParams = arrayListOf<AdoptDeviceParam>()
        toAdoptDevices.forEach { dev ->
            if (DeviceHelper.isUahEntType(dev.deviceType)) {
                val configs = emptyList<DeviceConfig>()
                adoptDeviceParams.add(
                    AdoptDeviceParam(dev.uniqueId, configs)
                )
            } else if (DeviceHelper.isProCategoryType(dev.deviceType) || DeviceHelper.isIntercomType(dev.deviceType)) {
                // EA hardware Pro readers are rejected when third-party cards are not allowed. The
                // throw escapes forEach, so the builder fails and the surrounding flatMap errors.
                if (DeviceHelper.isProType(dev.deviceType) && !uniFiScopesValidator.isAllowThirdPartyCards() && dev.hwType.equals("EA", ignoreCase = true)) {
                    throw EaDeviceException()
                }
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getEntProConfigs(dev) + getReaderBtMobileConfig(dev)
                    )
                )
            } else if (DeviceHelper.isLiteCategoryType(dev.deviceType)) {
                if (DeviceHelper.isLiteType(dev.deviceType) && !uniFiScopesValidator.isAllowThirdPartyCards() && dev.hwType.equals("EA", ignoreCase = true)) {
                    throw EaDeviceException()
                }
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getEntLiteConfigs(dev) + getReaderBtMobileConfig(dev)
                    )
                )
            } else if (DeviceHelper.isUAUltraType(dev.deviceType)) {
                // The Ultra alias is built from a generated name. For example, mac
                // AA:BB:CC:DD:EE:FF gives "Door EEFF".
                val doorName = getHubTypeSetupDoorName("Door", dev)
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getUAUltraConfigs(dev) + getReaderBtMobileConfig(dev) + getUASetupAliasConfig(dev, doorName)
                    )
                )
            } else if (DeviceHelper.isFlexCategoryType(dev.deviceType)) {
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getG2FlexConfigs(dev) + getReaderBtMobileConfig(dev)
                    )
                )
            }
        }
        val uaHubDevices =
            AdoptDevicesParam(
                null,
                null,
                adoptDeviceParams
            )
        val accessService = serverHolder.accessService ?: return Single.just(null)
        return accessService.adoptUahEntDevices(listOf(uaHubDevices)).errorCheck().firstOrError()
    }

    private fun setupUelDeviceOb(
        device: Device,
        toAdoptDevices: List<Device>
    ): Single<JsonResult<AdoptDevicesResult>> {
        val adoptDeviceParams = arrayListOf<AdoptDeviceParam>()
        // Counts only readers that received an entry, so each reader gets a distinct position. For
        // example, [elevator hub, Pro, Lite] gives the Pro index 0 and the Lite index 1.
        var index = 0
        toAdoptDevices.forEach { dev ->
            if (DeviceHelper.isUelType(dev.deviceType)) {
                // UA hub setup need set alias
                val setupDoorName = let {
                    // Uses the last four hex digits of the colon-stripped mac. A shorter mac is
                    // used whole, so "AB" gives "UA Hub Elevator AB".
                    val mac = dev.mac.replace(":", "")
                        .let { if (it.length >= 4) it.substring(it.length - 4, it.length) else it }
                    "UA Hub Elevator $mac"
                }
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId,
                        listOf(DeviceConfig("alias", setupDoorName, "device_extra"))
                    )
                )
                // The elevator hub itself does not take a reader index
                return@forEach
            } else if (DeviceHelper.isProCategoryType(dev.deviceType) || DeviceHelper.isIntercomType(dev.deviceType)) {
                if (DeviceHelper.isProType(dev.deviceType) && !uniFiScopesValidator.isAllowThirdPartyCards() && dev.hwType.equals("EA", ignoreCase = true)) {
                    throw EaDeviceException()
                }
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getUelProConfigs(dev, index) + getReaderBtMobileConfig(dev)
                    )
                )
            } else if (DeviceHelper.isLiteCategoryType(dev.deviceType)) {
                if (DeviceHelper.isLiteType(dev.deviceType) && !uniFiScopesValidator.isAllowThirdPartyCards() && dev.hwType.equals("EA", ignoreCase = true)) {
                    throw EaDeviceException()
                }
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getUelLiteConfigs(dev, index) + getReaderBtMobileConfig(dev)
                    )
                )
            } else if (DeviceHelper.isUAUltraType(dev.deviceType)) {
                val doorName = getHubTypeSetupDoorName("Door", dev)
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId,
                        DeviceHelper.getUAUltraConfigs(dev) + getReaderBtMobileConfig(dev) + getUASetupAliasConfig(dev, doorName),
                    )
                )
            } else if (DeviceHelper.isFlexCategoryType(dev.deviceType)) {
                adoptDeviceParams.add(
                    AdoptDeviceParam(
                        dev.uniqueId, DeviceHelper.getG2FlexConfigs(dev) + getReaderBtMobileConfig(dev)
                    )
                )
            } else {
                // Unsupported types get neither an entry nor an index slot.
                return@forEach
            }
            // Reached only after a reader, Ultra or Flex branch has added an entry.
            index++
        }
        val uaHubDevices =
            AdoptDevicesParam(
                null,
                null,
                adoptDeviceParams
            )
        val accessService = serverHolder.accessService ?: return Single.just(null)
        return accessService.adoptUelDevices(listOf(uaHubDevices)).errorCheck().firstOrError()
    }

    /**
     * The name is resolved in order: the door's name, then the location's name for door-location
     * devices, then a name generated from the first hub in the list. With no hub in the list, the
     * generated name is "Door " with nothing after the space.
     */
    private fun Device.getUASetupDoorName(toAdoptDevices: List<Device>): String? {
        var doorName = door?.name
        // location config
        if (doorName.isNullOrEmpty() && isDoorLocationType) {
            doorName = this.location?.name
        }
        // 如果一直没有门已经名字，则用hub的自己生成名字
        if (doorName.isNullOrBlank()) {
            val hubSetup =
                toAdoptDevices.firstOrNull { DeviceHelper.isHubCategoryType(it) }
            doorName = getHubTypeSetupDoorName("Door", hubSetup)
        }
        return doorName
    }

    private fun setupUaDeviceOb(
        device: Device,
        toAdoptDevices: List<Device>,
        setupAccessMethods: Boolean
    ): Single<JsonResult<AdoptDevicesResult>> {
        // Resolved once from the primary device and shared by the alias of every non-viewer entry.
        val doorName = device.getUASetupDoorName(toAdoptDevices)
        val floorIdObs = if (setupAccessMethods)
            // A null floor name completes the Maybe empty, which switches to the default floor's
            // name from the location service.
            Maybe.fromCallable {
                device.floor?.name
            }.switchIfEmpty(Single.defer {
                serverHolder.locationService?.defaultFloorInfo?.map { it.name }
            }) else Single.just("")
        return floorIdObs.flatMap {
            var intViewer: AdoptDevicesParam? = null
            val adoptDeviceParams = arrayListOf<AdoptDeviceParam>()
            // The lambda's device shadows the outer parameter, so the per-device configs come from
            // each listed device.
            toAdoptDevices.forEach { device ->
                val setupDeviceParam = device.getSetupUaDeviceAdoptDeviceParam(setupAccessMethods)
                if (DeviceHelper.isIntViewerType(device.deviceType)) {
                    adoptDeviceParams.add(AdoptDeviceParam(device.uniqueId, setupDeviceParam))
                    // The viewer's param wraps the same mutable list, so entries added after it
                    // still appear in it. Once a viewer is present, the request carries no floor
                    // or door name.
                    intViewer = AdoptDevicesParam(null, null, adoptDeviceParams)
                } else {
                    // The alias is appended only when the device has configs and access methods
                    // are being set up. Unsupported types keep a null config list.
                    val setupParams = if (setupDeviceParam != null && setupAccessMethods) setupDeviceParam + getUASetupAliasConfig(
                        device,
                        doorName
                    ) else setupDeviceParam
                    adoptDeviceParams.add(
                        AdoptDeviceParam(
                            device.uniqueId,
                            setupParams
                        )
                    )
                }
            }
            // The floor and door name are sent only when access methods are set up.
            val uaHubDevices = intViewer ?: AdoptDevicesParam(
                if (setupAccessMethods) it else null,
                if (setupAccessMethods) doorName else null,
                adoptDeviceParams
            )
            // Throwing here, inside flatMap, makes the returned Single fail rather than the
            // caller.
            val accessService = serverHolder.accessService ?: throw RuntimeException("accessService is null")
            accessService.adoptDevices(listOf(uaHubDevices)).errorCheck().firstOrError()
        }
    }

    /**
     * Returns null for device types with no adopt configuration. Pro and Lite EA readers are
     * rejected under the same third-party-card rule used elsewhere.
     */
    private fun Device.getSetupUaDeviceAdoptDeviceParam(setupAccessMethods: Boolean = true): List<DeviceConfig>? {
        return when {
            DeviceHelper.isProCategoryType(deviceType) || DeviceHelper.isIntercomType(deviceType) -> {
                if (DeviceHelper.isProType(deviceType) && !uniFiScopesValidator.isAllowThirdPartyCards() && this.hwType.equals("EA", ignoreCase = true)) {
                    throw EaDeviceException()
                }
                // The Bluetooth mobile entries are appended only when access methods are being set
                // up.
                DeviceHelper.getProConfigs(this, setupAccessMethods)
                    .run { if (setupAccessMethods) this + getReaderBtMobileConfig(this@getSetupUaDeviceAdoptDeviceParam) else this }
            }
            DeviceHelper.isLiteCategoryType(deviceType) -> {
                if (DeviceHelper.isLiteType(deviceType) && !uniFiScopesValidator.isAllowThirdPartyCards() && this.hwType.equals("EA", ignoreCase = true)) {
                    throw EaDeviceException()
                }
                DeviceHelper.getLiteConfigs(this, setupAccessMethods)
                    .run { if (setupAccessMethods) this + getReaderBtMobileConfig(this@getSetupUaDeviceAdoptDeviceParam) else this }
            }
            DeviceHelper.isUAUltraType(deviceType) -> {
                DeviceHelper.getUAUltraConfigs(this, setupAccessMethods)
                    .run {
                        if (setupAccessMethods) this + getReaderBtMobileConfig(this@getSetupUaDeviceAdoptDeviceParam) else this
                    }
            }
            DeviceHelper.isFlexCategoryType(deviceType) -> {
                DeviceHelper.getG2FlexConfigs(this, setupAccessMethods)
                    .run {
                        if (setupAccessMethods) this + getReaderBtMobileConfig(this@getSetupUaDeviceAdoptDeviceParam) else this
                    }
            }
            else -> {
                null
            }
        }
    }


    /**
     * Hubs pass a null device, so their alias depends only on the door name. A null door name is
     * treated as "".
     */
    private fun getUASetupAliasConfig(device: Device, doorName: String?): DeviceConfig {
        val setupDoor = if (DeviceHelper.isHubCategoryType(device)) {
            DeviceHelper.getDevice2AdoptAliasName(context, null, doorName ?: "")
        } else {
            DeviceHelper.getDevice2AdoptAliasName(context, device, doorName ?: "")
        }
        return DeviceConfig("alias", setupDoor, "device_extra")
    }

    /**
     * Builds the start name, a space, and the last four characters of the colon-stripped mac. For
     * example, ("Door", AA:BB:CC:DD:EE:FF) gives "Door EEFF". A two-character mac "AB" gives "Door
     * AB", and a null device gives "Door ".
     */
    private fun getHubTypeSetupDoorName(startName: String, dev: Device?): String {
        val mac = dev?.mac?.replace(":", "") ?: ""
        return if (mac.length >= 4) {
            "$startName ${mac.substring(mac.length - 4, mac.length)}"
        } else {
            "$startName $mac"
        }
    }
    //endregion
}
