/*
 * Builds the Epoxy list for a device-picker screen from selectDeviceTabViewState: an optional
 * dismissible tip with a spacer, then one row per device that has an id, plus a skeleton view and
 * an empty view that the base controller chooses among. Rows never change selection themselves;
 * each forwards check changes through the shared Callback, and the checked state shown comes only
 * from currentSelectedDeviceIds, so a change appears after that state is updated and models are
 * rebuilt. Whether the tip was closed is stored in AppPreference under the tab's key and cached in
 * hasCloseTips.
 */
package com.ui.access.ui.base.select

import android.content.Context

import com.ui.access.R
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.emptyWithTip
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.ui.model.uumTip
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator

class SelectDeviceController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference
) :
    AccessMultiStatusController() {

    /**
     * While null, buildContentModels and buildEmptyView add no models.
     */
    var selectDeviceTabViewState: SelectDeviceTabViewState? = null

    /**
     * Read only in buildEmptyView, whose savePairedDevice decides the fallback icon and title.
     */
    var selectDeviceViewState: SelectDeviceViewState? = null

    /**
     * Handed to every device row; cleared in onClear.
     */
    var callback: Callback? = null

    /**
     * Once true, the preference is no longer read and the tip stays hidden for the rest of this
     * controller's life.
     */
    private var hasCloseTips: Boolean = false

    interface Callback {

        fun onDeviceCheckedChanged(deviceId: String, checked: Boolean)
    }

    override fun buildContentModels() {
        val selectDeviceTabViewState = this.selectDeviceTabViewState ?: return
        val tips = selectDeviceTabViewState.tips
        val tipsCloseKey = selectDeviceTabViewState.tipsCloseKey
        // A tip needs both text and a preference key, since without a key its closing could not be
        // remembered.
        if (!tips.isNullOrBlank() && !tipsCloseKey.isNullOrBlank() && !hasCloseTips) {
            // While the stored flag is false, this read repeats on every build.
            hasCloseTips = appPreference.decodeBool(tipsCloseKey, false)
            if (!hasCloseTips) {
                uumTip {
                    id("tips")
                    tip(tips)
                    showClose(true)
                    // Stores the dismissal, updates the cache so later builds skip the preference
                    // read, then rebuilds so the tip and its spacer go away.
                    closeListener {
                        appPreference.encodeBool(tipsCloseKey, true)
                        hasCloseTips = true
                        this@SelectDeviceController.requestModelBuild()
                    }
                }
                space {
                    id("tip space")
                    height(16.getDp())
                }
            }
        }

        val toShowDevices = selectDeviceTabViewState.toShowDevices
        val size = toShowDevices.size
        val currentSelectedDeviceIds = selectDeviceTabViewState.currentSelectedDeviceIds
        // Items with no deviceId get no row, but index and size still count them; e.g. if item 0
        // has no id, the first visible row has index 1 and shows a divider.
        toShowDevices.forEachIndexed { index, item ->
            val deviceId = item.deviceId
            if (deviceId != null) {
                selectDeviceItem {
                    val isChecked = currentSelectedDeviceIds.contains(deviceId)
                    // The index in the id keeps ids unique if one deviceId appears twice in the
                    // list.
                    id("$index id $deviceId")
                    selectDeviceItem(item)
                    checked(isChecked)
                    layoutBg(ViewUtilsK.getOuterBGRes(index, size))
                    showDivider(index != 0)
                    showAccessDeviceLocate(selectDeviceTabViewState.showAccessDeviceLocate)
                    pairedEnable(selectDeviceTabViewState.pairedEnable)
                    callback(this@SelectDeviceController.callback)
                }
            }
        }
    }

    override fun buildLoadingView() {
        selectDeviceViewSkeleton {
            id("selectDeviceViewSkeleton")
        }
    }

    override fun buildEmptyView() {
        selectDeviceTabViewState?.apply {
            // Despite the name, this is true when the search key is blank; a non-blank key gives
            // the "no devices found" title for any type and an empty tip.
            val isSearchAct = searchKey.isBlank()
            val isIntercomType = DeviceHelper.isIntercomType(deviceType)
            // Checks run in order and the first match wins; only when no type matches does the
            // saved paired device's hub check, then a per-type resource, pick the icon.
            val iconRes = when {
                isIntercomType -> {
                    R.drawable.access_ic_slelect_device_empty_intercom
                }
                DeviceHelper.isIntViewerType(deviceType) -> {
                    R.drawable.access_ic_slelect_device_empty_int_viewer
                }
                DeviceHelper.isCamera(deviceType) -> {
                    R.drawable.icon_camera_empty
                }
                DeviceHelper.isChime(deviceType) -> {
                    R.drawable.icon_chime_empty
                }
                else -> {
                    if (DeviceHelper.isHubCategoryType(selectDeviceViewState?.savePairedDevice)) {
                        R.drawable.uum_empty_readers
                    } else {
                        DeviceHelper.getResByDevice(deviceType, null)
                    }
                }
            }
            val emptyTitle = when {
                isSearchAct.not() -> {
                    context.getString(R.string.uum_no_devices_found)
                }
                isIntercomType -> {
                    context.getString(R.string.access_device_no_intercom)
                }
                DeviceHelper.isIntViewerType(deviceType) -> {
                    context.getString(R.string.access_device_no_intercom_viewer)
                }
                DeviceHelper.isCamera(deviceType) -> {
                    context.getString(R.string.uum_empty_cameras)
                }
                DeviceHelper.isChime(deviceType) -> {
                    context.getString(R.string.uum_empty_chimes)
                }
                else -> {
                    // E.g. an unmatched type with an empty deviceTypeList and a non-hub saved
                    // device gives the generic empty hint; any other case gives the readers text.
                    if (deviceTypeList.isEmpty()
                        && !DeviceHelper.isHubCategoryType(selectDeviceViewState?.savePairedDevice)) {
                        context.getString(R.string.uum_status_empty_hint)
                    } else {
                        context.getString(R.string.access_readers_empty)
                    }
                }
            }
            // A tip appears only for camera or chime types with a blank search key.
            val emptyTip = if (isSearchAct) {
                if (DeviceHelper.isCamera(deviceType)) {
                    context.getString(R.string.uum_empty_cameras_tip)
                } else if (DeviceHelper.isChime(deviceType)) {
                    context.getString(R.string.uum_empty_chimes_tip)
                } else {
                    ""
                }
            } else {
                ""
            }
            emptyWithTip {
                id(2L)
                clickListener(retryClickListener)
                // Makes the empty view span the whole row.
                spanSizeOverride { _, _, _ -> totalSpanSize }
                emptyRes(iconRes)
                emptyDesc(emptyTitle)
                emptyTip(emptyTip)
            }
        }
    }

    /**
     * Drops the owner's callback before the base class clears.
     */
    override fun onClear() {
        callback = null
        super.onClear()
    }
}
