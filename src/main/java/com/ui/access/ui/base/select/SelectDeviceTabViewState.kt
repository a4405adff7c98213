/*
 * Holds the MvRx state for a device-selection tab: device lists, search text, the original and
 * current selected IDs, tips, and flags for pairing, search and locate options. A secondary
 * constructor builds the starting state from SelectDeviceTabArgs. It copies the selected IDs into
 * two separate ArrayLists, one for the original selection and one for the current selection.
 */
package com.ui.access.ui.base.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.SelectDeviceTabArgs

/**
 * Every field except deviceType has a default, so the state can be built from deviceType alone.
 * deviceRequest starts as Uninitialized, and hasChange, showLoading and update start false.
 */
data class SelectDeviceTabViewState(
        val deviceType: String,
        val deviceTypeList: List<String> = emptyList(),
        val savePairedDevice: Device? = null,
        val searchKey: String = "",
        val devices: List<SelectDeviceItem> = emptyList(),
        val toShowDevices: List<SelectDeviceItem> = emptyList(),
        val originSelectedDeviceIds: List<String> = emptyList(),
        val currentSelectedDeviceIds: List<String> = emptyList(),
        val tips: String? = null,
        val tipsCloseKey: String? = null,
        val defaultDevice: List<Device>? = null,
        val pairedEnable: Boolean = true,
        val showSearch: Boolean = true,
        val showAccessDeviceLocate: Boolean = true,
        val portReaderMacMap: Map<String, Int> = emptyMap(),
        val savePostId: String? = null,
        val showReaderPairedWithInfo: Boolean = false,
        val deviceRequest: Async<Any> = Uninitialized,
        val hasChange: Boolean = false,
        val showLoading: Boolean = false,
        val update: Boolean = false,
) : MvRxState {
    /**
     * portReaderMacMap keeps only the entries whose port is non-null, so {"a" to 3, "b" to null}
     * becomes {"a" to 3}.
     */
    constructor(args: SelectDeviceTabArgs) : this(
            deviceType = args.deviceType,
            deviceTypeList = args.deviceTypeList,
            savePairedDevice = args.savePairedDevice,
            originSelectedDeviceIds = ArrayList(args.selectedDeviceIds),
            currentSelectedDeviceIds = ArrayList(args.selectedDeviceIds),
            tips = args.tips,
            tipsCloseKey = args.tipsCloseKey,
            defaultDevice = args.defaultDevice,
            pairedEnable = args.pairedEnable,
            showSearch = args.showSearch,
            showAccessDeviceLocate = args.showAccessDeviceLocate,
            portReaderMacMap =  args.portReaderMacMap.mapNotNull { (mac, port) -> port?.let { mac to it } }.toMap(),
            savePostId = args.savePostId,
            showReaderPairedWithInfo = args.showReaderPairedWithInfo
    )

}
