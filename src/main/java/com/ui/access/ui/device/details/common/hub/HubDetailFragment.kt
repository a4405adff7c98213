/*
 * Hub detail screen built on DeviceDetailFragment. It supplies the overview, log and manage child
 * fragments for a hub, and forwards the initial details state to the hub view model.
 * gotoPairedDeviceManager reads both the hub view model state and the shared details state. It
 * first checks that the console and Protect versions support integration, then builds a reader tab
 * when the hub supports paired readers and always a camera tab, and routes to the device selection
 * screen with the combined arguments. serverHolder must be assigned before a log fragment is
 * requested.
 */
package com.ui.access.ui.device.details.common.hub

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceDetailFragment
import com.ui.access.ui.device.details.uah.UahDetailsViewModel
import com.ui.access.ui.device.details.uah.UahDetailsViewState
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs
import com.privovio.router.Router

/**
 * Hub detail fragment.
 */
open class HubDetailFragment : DeviceDetailFragment() {
    /**
     * Scoped to this fragment; holds the hub device, the paired reader and paired Protect device
     * requests, and portReaderMacMap used to build the tabs.
     */
    val uahViewModel: UahDetailsViewModel by fragmentViewModel()
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; if its
     * systemLogService is null, getLogFragment returns null.
     */
    lateinit var serverHolder: ServerHolder

    override fun getOverviewFragment(device: Device): Fragment? = HubOverviewFragment()

    override fun getLogFragment(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
    ): Fragment? {
        // In sub-door UI the log is a door log keyed by the extras' targetValue, falling back to
        // the device's locationId; otherwise it is a per-hub log keyed by uniqueId.
        return if (uahViewModel.isSubDoorUIState(device, deviceExtensionsExtras)) {
            val targetValue = deviceExtensionsExtras?.targetValue ?: device.locationId
            serverHolder.systemLogService?.getEntDoorLogFragment(targetValue)
        } else {
            serverHolder.systemLogService?.getUahLogFragment(device.uniqueId)
        }
    }

    override fun getManageFragment(device: Device): Fragment? {
        return HubManagerFragment()
    }

    /**
     * Lets the hub view model build its own state from the shared details state.
     */
    override fun initData(state: DetailsViewState) {
        uahViewModel.initData(state)
    }

    /**
     * Opens the paired device manager for the current hub.
     */
    fun gotoPairedDeviceManager() = withState(uahViewModel, viewModel) { state, commonState ->
        //Guide the users to the requirements of integrating unifi protect device.
        if (!isSupportIntegrationProtectDeviceAndTips()) return@withState
        val curDevice: Device? = state.device
        // Returns silently when no device is loaded yet, so no screen opens.
        if (curDevice == null) return@withState
        val selectDeviceTabs: ArrayList<SelectDeviceTabArgs> = arrayListOf()
        val isBelongDoor = DeviceHelper.isHubBelongDoorCategoryType(curDevice)
        // Added before the camera tab, so the tab order is reader then camera.
        if (DeviceHelper.isSupportPairedReader(curDevice)) {
            selectDeviceTabs.add(getPairedReaderTab(state))
        }

        selectDeviceTabs.add(getPairedCameraTab(state, isBelongDoor))

        val selectedIds: MutableList<String> = mutableListOf()
        // Collects the ids from every tab. For example, a reader tab with none and a camera tab
        // with one MAC give one id, so isAdd is false and the save title and button are used.
        selectDeviceTabs.map { item -> item.selectedDeviceIds }.forEach { selectedIds.addAll(it) }
        val isAdd = selectedIds.isEmpty()
        val title = if (isAdd) {
            getString(R.string.access_device_add_devices)
        } else {
            getString(R.string.access_device_paired_device_manager)
        }
        val button = if (isAdd) getString(R.string.uum_add) else getString(R.string.uum_save)
        val args =
            SelectDeviceArgs(state.doorId, commonState.aliasName, selectDeviceTabs, curDevice, title, button)
        // Passing the args under Mavericks.KEY_ARG lets the destination read them as its Mavericks
        // arguments.
        Router.build("/da/select_device").with(Mavericks.KEY_ARG, args).go(this@HubDetailFragment)
    }

    private fun getPairedCameraTab(
        state: UahDetailsViewState,
        isUahOrUahDoorType: Boolean
    ): SelectDeviceTabArgs {
        // Camera ids are the MACs of paired Protect devices that are cameras; a null MAC becomes
        // an empty string, and a request with no result gives an empty list.
        val pairedDevices = state.pairedProtectDevicesRequest.invoke()?.filter { it.isCamera }?.map {
            it.mac.orEmpty()
        } ?: emptyList()
        val tips = if (isUahOrUahDoorType) {
            getString(R.string.access_device_paired_camera_manager_tips)
        } else {
            getString(R.string.access_device_paired_camera_manager_tips)
        }
        // Door hubs and other hubs use separate keys, so dismissing the tip for one kind keeps it
        // for the other.
        val hideTipsKey =
            if (isUahOrUahDoorType) {
                KEY_IS_CLOSE_HUB_PAIRED_CAMERA_MANAGER_TIPS
            } else {
                KEY_IS_CLOSE_PAIRED_CAMERA_MANAGER_TIPS
            }
        return SelectDeviceTabArgs(
            tabTitle = getString(R.string.uum_device_camera),
            deviceType = "camera",
            selectedDeviceIds = pairedDevices,
            tips = tips,
            tipsCloseKey = hideTipsKey,
        )
    }

    private fun getPairedReaderTab(state: UahDetailsViewState): SelectDeviceTabArgs {
        val curDevice = state.device
        val isBelongDoor = DeviceHelper.isHubBelongDoorCategoryType(curDevice)
        val isRetrofit = DeviceHelper.isRetrofitType(curDevice)

        // A request with no result is treated as no paired readers.
        val pairedReaders = state.pairedReadersRequest.invoke() ?: emptyList()

        // A hub that neither belongs to a door nor is a retrofit hub pairs a single reader.
        val isSingleSelected = !isBelongDoor && !isRetrofit

        // Only door hubs show a tip and a dismiss key; other hubs pass null for both.
        val tips = if (isBelongDoor) getString(R.string.access_device_hub_paired_reader_manager_tips) else null
        val hideTipsKey = if (isBelongDoor) KEY_IS_CLOSE_HUB_PAIRED_READER_MANAGER_TIPS else null
        // Full device objects are passed only for door hubs.
        return SelectDeviceTabArgs(
            tabTitle = getString(R.string.uum_device_tab_reader),
            deviceType = "",
            defaultDevice = if (isBelongDoor) pairedReaders else null,
            selectedDeviceIds = pairedReaders.map { it.uniqueId },
            tips = tips,
            tipsCloseKey = hideTipsKey,
            portReaderMacMap = state.portReaderMacMap.mapValues { it.value.port }
        )
    }

    /**
     * When the version check fails, it shows an update dialog whose cancel action opens console
     * management, and returns false so the caller stops.
     */
    private fun isSupportIntegrationProtectDeviceAndTips(): Boolean {
        if (!uniFiScopesValidator.isSupportIntegrationProtectDevice(
                uniFiScopesValidator.uniFiOsVersion, uniFiScopesValidator.protectVersion
            )
        ) {
            DialogUtils.showDialogWithTitleV2(baseActivity,
                getString(R.string.uum_update_unifi_os_and_unifi_protect),
                getString(R.string.uum_update_unifi_os_and_unifi_protect_tip),
                confirm = getString(R.string.uum_skip),
                cancelTip = getString(R.string.uum_update_in_unifi_os),
                cancelAction = { unifiOsClicked() },
            )

            return false
        }
        return true
    }

    /**
     * Opens the console management page of the selected console.
     *
     */
    private fun unifiOsClicked() {
        // With no selected console this is empty, leaving an empty path segment in the URL.
        val consoleId: String = appPreference.selectedDeviceConsoleId.orEmpty()
        // The console id fills the %1$s slot of URL_UNIFI_OS.
        val uri = String.format(URL_UNIFI_OS, consoleId)
        AuthorizedWebViewActivity.open(requireContext(), uri, getString(R.string.uum_console_management))
    }

    companion object {
        /**
         * These keys are passed as tipsCloseKey so the selection screen can remember a dismissed
         * tip.
         */
        const val KEY_IS_CLOSE_PAIRED_CAMERA_MANAGER_TIPS =
            "KEY_IS_CLOSE_PAIRED_CAMERA_MANAGER_TIPS"
        const val KEY_IS_CLOSE_HUB_PAIRED_CAMERA_MANAGER_TIPS =
            "KEY_IS_CLOSE_HUB_PAIRED_CAMERA_MANAGER_TIPS"
        const val KEY_IS_CLOSE_HUB_PAIRED_READER_MANAGER_TIPS =
            "KEY_IS_CLOSE_HUB_PAIRED_READER_MANAGER_TIPS"
        const val URL_UNIFI_OS = "https://console.example/device/%1\$s?appview=true"
    }
}
