/*
 * Builds the Epoxy model list for a device details screen from the current DetailsViewState.
 * buildContentModels recomputes the edit flag, then runs buildDeviceContentModels, which adds a
 * header, an information card and a bottom spacer in that order. The header label names what the
 * device is connected to. It comes from the state's connection info, or it is derived from
 * getConnectDevice, which subclasses override, plus the port number. Taps on that label go through
 * clickConnectToDevice to the DeviceCallback. Every model added is recorded in lastAddModel, and
 * onClear drops both the callback and that record.
 */
package com.ui.access.ui.device.details.common.device

import android.content.Context
import android.view.Gravity
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.model.HeaderV2Model_
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.AccessDeviceLastSeenTimeModel_
import com.privovio.basebusiness.ui.model.AccessDeviceUpTimeModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConnectInfo
import java.util.ArrayList
import java.util.Locale

/**
 * Device details overview model builder
 * 设备详情页
 */
open class DeviceOverviewController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {

    /**
     * State snapshot read on each build; when it or its device is null, buildContentModels adds
     * nothing.
     */
    var state: DetailsViewState? = null
    /**
     * Recomputed on each build: true only when the scope validator allows editing and the device
     * is online.
     */
    var hasEditPrivilege = false
    var deviceCallback: DeviceCallback? = null
    /**
     * Set once the header is added and never reset here; while true, showInformation leaves out
     * its own connected-to row.
     */
    private var useHeaderV2 = false
    /**
     * Most recent model passed to add; cleared at the start of each build and on clear.
     */
    var lastAddModel: EpoxyModel<*>? = null

    /**
     * Final, so subclasses customise content through buildDeviceContentModels instead.
     */
    final override fun buildContentModels() {
        state?.device?.let {
            hasEditPrivilege =
                uniFiScopesValidator.canEditAccessDevice() && it.isOnline
            lastAddModel = null
            buildDeviceContentModels(it)
        }
    }

    interface DeviceCallback {

        fun onDeviceClicked(device: Device)

        fun onGotoNetWorkApp(connectToDeviceInfo: DeviceConnectInfo?)

    }

    /**
     * The header must come before the information card, because showInformation reads the flag
     * that showHeaderView sets.
     */
    open fun buildDeviceContentModels(device: Device) {
        showHeaderView(device)
        showInformation(device)
        SpaceModel_().apply {
            id("space bottom")
            height(16.getDp())
            add(this)
        }
    }

    /**
     * Example: the connection info name is empty, getConnectDevice returns a device with label
     * "Hub", and DeviceHelper gives port "3", so the header shows "Hub 3".
     */
    open fun showHeaderView(device: Device) {
        // 优先使用连接信息中的名字，为空时根据所连设备和端口计算
        val accessDeviceName = if (state?.connectToDeviceInfo?.name.isNullOrEmpty()) {
            val (connectedToDevice, connectedToDeviceInfo) = getConnectDevice()
            if (connectedToDevice != null && connectedToDeviceInfo != null) {
                getConnectToHubPortInfo(
                    device,
                    connectedToDevice,
                    connectedToDeviceInfo
                )
            } else ""
        } else state?.connectToDeviceInfo?.name ?: ""

        SpaceModel_().apply {
            id("head space")
            height(16.getDp())
            add(this)
        }
        HeaderV2Model_().apply {
            id("head")
            device(device)
            // The label is shown only while the state's device is online; an offline header gets
            // an empty string.
            accessDeviceName(if (isOnline()) accessDeviceName else "")
            clickListener { clickConnectToDevice() }
            add(this)
        }
        useHeaderV2 = true
    }

    /**
     * With connection info present, an empty device type or unique id sends the user to the
     * network app with that info. Otherwise the device from getConnectDevice is opened, if there
     * is one. The connectedDevice argument is used only when the state has no connection info.
     */
    private fun clickConnectToDevice(
        connectedDevice: Device? = null
    ) {
        state?.connectToDeviceInfo?.let { info ->
            if (info.deviceType.isEmpty() || info.uniqueId.isEmpty()) {
                deviceCallback?.onGotoNetWorkApp(info)
            } else {
                if (info.deviceType.isNotEmpty() && info.uniqueId.isNotEmpty()) {
                    val (connectedToDevice) = getConnectDevice()
                    connectedToDevice?.let {
                        deviceCallback?.onDeviceClicked(it)
                    }
                }
            }
            return
        }
        connectedDevice?.let { deviceCallback?.onDeviceClicked(it) }
    }

    /**
     * The default returns no device, so an empty connection-info name leaves the header label
     * empty unless a subclass supplies the device and its label.
     */
    open fun getConnectDevice(): Pair<Device?, String?> {
        return Pair<Device?, String?>(null, null)
    }

    /**
     * Returns empty when there is no connected device and falls back to that device's name() when
     * the label is null. Otherwise it appends the port number after a space, but only when
     * DeviceHelper returns a non-empty one.
     */
    private fun getConnectToHubPortInfo(
        device: Device,
        connectedToDevice: Device?,
        connectedToDeviceInfo: String?,
    ): String {
        if (connectedToDevice == null) return ""
        val portNumber = DeviceHelper.getDevicePortNumber(device.mac, connectedToDevice)
        return run {
            if (connectedToDeviceInfo == null) return@run connectedToDevice.name()
            if (portNumber.isNotEmpty()) "$connectedToDeviceInfo $portNumber"
            else connectedToDeviceInfo
        }
    }

    /**
     * buildDeviceContentModels passes only the device, so the computed hub info is empty and the
     * state's connection name is used instead.
     */
    fun showInformation(device: Device, connectedToDevice: Device? = null, connectedToDeviceInfo: String? = null) {
        val models = ArrayList<EpoxyModel<*>>()
        InfoRoundModel_().apply {
            id("status")
            info(context.getString(DeviceHelper.getDeviceStatusTip(device)))
            layoutBg(R.drawable.bg_round_top_item)
            // The status text is dimmed only when the device is offline and not restarting.
            infoAlphaEnable(!isOnline() && !device.isRestarting)
            canEdit(isOnline())
            title(context.getString(R.string.uum_device_status))
            models.add(this)
        }

        // 设备连接到的 AP / 交换机的信息
        var connectToDeviceInfoCopy: String? =
            getConnectToHubPortInfo(device, connectedToDevice, connectedToDeviceInfo)

        // 如果算出来的信息为空，取连接信息中的名字
        if (connectToDeviceInfoCopy.isNullOrEmpty()) {
            connectToDeviceInfoCopy = state?.connectToDeviceInfo?.name
        }

        if (isOnline() && !useHeaderV2 && !connectToDeviceInfoCopy.isNullOrEmpty()) {
            InfoRoundModel_().apply {
                id("connectTedTo")
                info(connectToDeviceInfoCopy)
                color(R.color.uiBlue6)
                title(context.getString(R.string.uum_access_device_connected_to))
                infoClickListener { clickConnectToDevice(connectedDevice = connectedToDevice) }
                models.add(this)
            }
        }

        val deviceTypeTip = state?.deviceTypeTip
        InfoRoundModel_().apply {
            id("model")
            info(deviceTypeTip)
            singleLine(false)
            infoGravity(Gravity.END or Gravity.CENTER)
            title(context.getString(R.string.uum_model))
            models.add(this)
        }

        // The IP row is omitted for blank addresses.
        if (!device.ip.isBlank()) {
            InfoRoundModel_().apply {
                id("ip")
                info(device.ip)
                title(context.getString(R.string.uum_device_ip_wan))
                models.add(this)
            }
        }

        InfoRoundModel_().apply {
            id("mac")
            // The MAC is shown lowercased using the default locale.
            info(device.mac.lowercase(Locale.getDefault()))
            title(context.getString(R.string.uum_device_mac_address))
            models.add(this)
        }

        InfoRoundModel_().apply {
            id("firmware")
            // Every "v" character is removed, e.g. "v1.2.3" becomes "1.2.3".
            info(device.firmware.replace("v", ""))
            title(context.getString(R.string.uum_device_version))
            // When offline, this row takes the bottom rounded background and drops its divider.
            if (!device.isOnline) {
                hideDivider(true)
                layoutBg(R.drawable.bg_round_bottom_item)
            }
            models.add(this)
        }

        // Online devices get an uptime row and offline devices a last-seen row; a null or
        // non-positive time skips the row.
        if (device.isOnline) {
            device.start_time?.takeIf { it > 0 }?.let { startTime ->
                AccessDeviceUpTimeModel_().apply {
                    id("up time")
                    time(startTime)
                    online(device.isOnline)
                    models.add(this)
                }
            }
        } else {
            device.lastSeen?.takeIf { it > 0 }?.let { lastSeen ->
                AccessDeviceLastSeenTimeModel_().apply {
                    id("last seen")
                    // lastSeen is multiplied by 1000 before reaching the model, e.g. 1700 becomes
                    // 1700000, while start_time is passed unchanged.
                    time(lastSeen.times(1000))
                    models.add(this)
                }
            }
        }

        // The spacer goes through add before the collected rows, so it sits above the card.
        addSpaceTopIfNeed(id = "space showInformation")

        // Rows are collected into a list first and handed over together to addModelsAutoBgDivider.
        addModelsAutoBgDivider(models)
    }

    /**
     * 当前状态中的设备是否在线
     */
    fun isOnline(): Boolean {
        // Reads the state's device, not a device argument; a null state or device counts as
        // offline.
        if (state?.device?.isOnline == true) {
            return true
        }

        return false
    }

    /**
     * Records every model added through this controller, so later steps can check what came last.
     */
    override fun add(model: EpoxyModel<*>) {
        super.add(model)
        lastAddModel = model
    }

    /**
     * The id gets a " top" suffix, e.g. "space showInformation top", keeping it distinct from
     * other spacer ids.
     */
    fun addSpaceTopIfNeed(id: String) {
        if (lastAddModelNeedSpace()) {
            SpaceModel_().apply {
                id("$id top")
                height(16.getDp())
                add(this)
            }
        }
    }

    /**
     * The callback is dropped on clear so later clicks no longer reach it.
     */
    override fun onClear() {
        super.onClear()
        deviceCallback = null
        lastAddModel = null
    }

    /**
     * Returns true for every call, so addSpaceTopIfNeed always adds its spacer.
     */
    private fun lastAddModelNeedSpace(): Boolean {
        return true
    }
}
