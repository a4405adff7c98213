/*
 * Builds the Epoxy model list for a camera's detail screen from a CameraDetailsViewState. The
 * state must be assigned before a build, and nothing is built unless it holds a protectDevice. A
 * build adds models in a fixed order: live view, connected-device header, paired hub, device
 * information, then a bottom spacer. Clicks are sent to an optional Callback, which onClear drops.
 * The add override records each added model in lastAddModel.
 */
package com.ui.access.ui.device.camera

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.model.DeviceLiveModel_
import com.ui.access.ui.device.details.model.HeaderConnectedModel_
import com.ui.access.ui.device.details.model.ManageTitleModel_
import com.ui.access.ui.device.details.model.PairedDeviceModel_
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
import com.privovio.data.models.device.ProtectDeviceInfo

class CameraOverviewController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {

    //interface instance
    var callback: Callback? = null

    /**
     * Read at every build; while it or its protectDevice is null, buildContentModels adds no
     * models.
     */
    var state: CameraDetailsViewState? = null

    private var lastAddModel: EpoxyModel<*>? = null
    private var hasEditPrivilege: Boolean = false

    override fun buildContentModels() {
        state?.protectDevice?.let {
            // Editing needs both the access-edit scope and an online camera, so a privileged user
            // still gets a non-editable paired row while the camera is offline.
            hasEditPrivilege =
                uniFiScopesValidator.canEditAccessDevice() && it.isOnline
            // Reset before each build so the tracked model never carries over from the previous
            // build.
            lastAddModel = null
            buildDeviceContentModels(it)
        }
    }

    private fun buildDeviceContentModels(device: ProtectDeviceInfo) {
        showLiveView(device)

        // connected device
        showGoProtect()

        //paired device
        showPairedDevice()

        //device information
        showInformation(device)

        SpaceModel_()
            .id_4("space bottom")
            .height(getDp(16))
            .also { add(it) }
    }

    private fun showPairedDevice() {
        // The whole paired section, title included, is skipped when no paired hub is known.
        state?.pairedHubDevice?.let { pairedHub ->
            addSpaceTopIfNeed("showPairedDevice")
            val models = mutableListOf<EpoxyModel<*>>()
            ManageTitleModel_()
                .id("paired devices location title")
                .titleRes(R.string.access_device_paired_location)
                .canManage(false)
                .clickable(false)
                .hideManageButton(true)
                .online(isOnline())
                .apply { models.add(this) }
            val statusIcon =
                if (pairedHub.isOnline) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
            // Uses the camera's first location name, or an empty title when the camera has no
            // locations.
            val title = state?.protectDevice?.location?.firstOrNull()?.name ?: ""
            PairedDeviceModel_()
                .id("paired location ${pairedHub.locationId}")
                .title1(title)
                .statusIconRes(statusIcon)
                .device(pairedHub)
                .deviceExtensionsExtras(state?.deviceExtensionsExtras)
                .editable(hasEditPrivilege)
                .itemClickListener { _ ->
                    callback?.onPairedDeviceClicked(pairedHub)
                }
                .apply { models.add(this) }
            // The title and the paired row are handed over together as one group.
            addModelsAutoBgDivider(models)
        }
    }

    private fun showLiveView(device: ProtectDeviceInfo) {
        addSpaceTopIfNeed("showLiveView")

        DeviceLiveModel_()
            .id_4("live view")
            .deviceId(device.uniqueId)
            .deviceType(device.type)
            .online(device.isOnline)
            .aliasName(device.name)
            .lastSeen((device.lastSeen ?: 0) / 1000)
            .thumbnail("${device.url}?t=${state?.camUrlSignatureKey}")
            .clickListener {
                callback?.onLiveViewClicked()
            }
            .also { add(it) }
    }

    private fun showGoProtect() {
        SpaceModel_()
            .id_4("space go protect")
            .height(getDp(16))
            .also { add(it) }
        val protectDeviceInfo = state?.protectDevice
        // The header gets the state's protectDevice, which may be null, together with the paired
        // hub name.
        HeaderConnectedModel_()
            .id_4("connected device")
            .device(protectDeviceInfo)
            .accessDeviceName(state?.pairedHubDeviceName)
            .protectClickListener {
                callback?.onGoToProtectApp()
            }
            .also { add(it) }
    }

    private fun showInformation(device: ProtectDeviceInfo) {
        val models = mutableListOf<EpoxyModel<*>>()
        val isOnline = isOnline()
        InfoRoundModel_()
            .id("status")
            .title(context.getString(R.string.uum_device_status))
            .info(context.getString(DeviceHelper.getProtectDeviceStatusTip(device)))
            .infoAlphaEnable(!isOnline)
            .canEdit(isOnline)
            .layoutBg(R.drawable.bg_round_top_item)
            .apply { models.add(this) }

        if (isOnline) {
            val deviceConnectInfo = state?.connectToDeviceInfo
            val connectedDeviceName = deviceConnectInfo?.name
            // Prefers the hub the camera is connected to, and falls back to the paired hub for the
            // click target.
            val connectedDevice = state?.connectedHubDevice
                ?: state?.pairedHubDevice
            // Only a non-negative port is shown. For example, name "Switch" with port 3 gives
            // "Switch Port 3", while a missing or negative port gives just "Switch".
            val port = state?.portNumber ?: -1
            val portNumber = if (port >= 0) {
                " Port $port"
            } else {
                ""
            }
            val devicePort =
                if (!connectedDeviceName.isNullOrEmpty()) "$connectedDeviceName$portNumber" else ""
            // The connected-to row is added only when the camera is online and the connection name
            // is non-empty.
            if (connectedDeviceName?.isNotEmpty() == true) {
                InfoRoundModel_()
                    .id("connectedTo")
                    .title(context.getString(R.string.uum_access_device_connected_to))
                    .color(R.color.uiBlue6)
                    .info(devicePort)
                    .infoClickListener { _ ->
                        val uri = deviceConnectInfo?.uri
                        // A non-empty uri wins: only the text after its last slash is passed, so
                        // "a/b/xyz" sends "xyz". Without a uri, the connected or paired hub is
                        // opened instead.
                        if (!uri.isNullOrEmpty()) {
                            callback?.onGoToNetworkApp(uri.substringAfterLast("/"))
                        } else if (connectedDevice != null) {
                            callback?.onDeviceClicked(connectedDevice)
                        }
                    }
                    .apply { models.add(this) }
            }
        }

        // A missing model name falls back to the device type with "UVC" removed and trimmed, so
        // "UVC G4" shows "G4".
        val deviceModel =
            state?.protectDevice?.model ?: state?.protectDevice?.type?.replace("UVC", "")?.trim()
        InfoRoundModel_()
            .id("model")
            .title(context.getString(R.string.uum_model))
            .info(deviceModel)
            .apply { models.add(this) }

        InfoRoundModel_()
            .id("ip")
            .title(context.getString(R.string.uum_device_ip_wan))
            .info(device.ip)
            .apply { models.add(this) }

        InfoRoundModel_()
            .id("mac")
            .title(context.getString(R.string.uum_device_mac_address))
            .info(device.formatMac()?.lowercase())
            .apply { models.add(this) }

        InfoRoundModel_()
            .id("firmware")
            .title(context.getString(R.string.uum_device_version))
            .info(device.firmware)
            .apply {
                // When offline, the firmware row gets the bottom-rounded background and no
                // divider, matching the top-rounded status row.
                if (!isOnline) {
                    hideDivider(true)
                    layoutBg(R.drawable.bg_round_bottom_item)
                }
            }
            .apply { models.add(this) }
        // Online cameras show uptime from a positive startupTime divided by 1000. Offline cameras
        // show a positive lastSeen as is. A zero or null value adds neither row.
        if (device.isOnline) {
            device.startupTime?.takeIf { it > 0 }?.let {
                AccessDeviceUpTimeModel_()
                    .id_4("up time")
                    .time(it / 1000)
                    .online(true)
                    .apply { models.add(this) }
            }
        } else {
            device.lastSeen?.takeIf { it > 0 }?.let {
                AccessDeviceLastSeenTimeModel_()
                    .id_3("last seen")
                    .time(it)
                    .apply { models.add(this) }
            }
        }
        // The top spacer is added only after all information models are built, so it lands
        // directly before the group.
        addSpaceTopIfNeed("space showInformation")
        addModelsAutoBgDivider(models)
    }

    /**
     * Receives the user actions from this list. Every call is made through the nullable callback,
     * so actions do nothing while none is set.
     */
    interface Callback {

        fun onDeviceClicked(device: Device)

        fun onGoToProtectApp()

        fun onGoToNetworkApp(deviceMac: String?)

        fun onLiveViewClicked()

        fun onPairedDeviceClicked(device: Device)
    }

    fun isOnline(): Boolean {
        return state?.protectDevice?.isOnline == true
    }

    /**
     * Every model added to this controller passes through here, which keeps lastAddModel pointing
     * at the most recent one.
     */
    override fun add(model: EpoxyModel<*>) {
        super.add(model)
        this.lastAddModel = model
    }

    /**
     * The id is suffixed with " top" so each section's spacer keeps a distinct model id.
     */
    fun addSpaceTopIfNeed(id: String) {
        if (lastAddModelNeedSpace()) {
            SpaceModel_()
                .id_4("$id top")
                .height(getDp(16))
                .also { add(it) }
        }
    }

    private fun lastAddModelNeedSpace(): Boolean {
        return true
    }

    /**
     * Nulling the callback means clicks on models built earlier do nothing until a new callback is
     * assigned.
     */
    override fun onClear() {
        super.onClear()
        callback = null
        lastAddModel = null
    }
}
