/*
 * Builds the Epoxy models of a reader's overview in a fixed order: an optional live-view card, a
 * header only when no live card was added, the paired access device's location, a subclass hook,
 * reader information and a bottom spacer. The pairing and information parts read daState, so it
 * must be set before each build. With daState null, the paired location is skipped and the
 * information block gets nulls. Clicks go out through readerCallback.
 */
package com.ui.access.ui.device.details.common.reader

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.da.DaDetailsViewState
import com.ui.access.ui.device.details.model.DeviceLiveModel_
import com.ui.access.ui.device.details.model.ManageTitleModel_
import com.ui.access.ui.device.details.model.PairedDeviceModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

/**
 * Overview for a reader device
 * @see [ReaderOverviewFragment]
 */
open class ReaderOverviewController(context: Context, uniFiScopesValidator: UniFiScopesValidator) :
    DeviceOverviewController(context, uniFiScopesValidator) {

    /**
     * Set by the fragment before each build; while it is null, no paired location is shown.
     */
    var daState: DaDetailsViewState? = null
    /**
     * True only after showLiveView adds its card in the current build, which is exactly when the
     * header is hidden.
     */
    var showRemoteLiveView = false
    // live view and paired location click callback
    var readerCallback: ReaderCallback? = null

    override fun buildDeviceContentModels(device: Device) {
        // live view
        showRemoteLiveView = false
        // The reset above must come before this call, or a true left from an earlier build would
        // hide the header when no live card is shown.
        showLiveView(device)

        // header view
        if (!showRemoteLiveView) {
            showHeaderView(device)
        }

        // paired location
        showPairedLocation(device)

        // extra content for subclasses
        showExtraOverview()

        // reader information
        showReaderInformation(device)

        // bottom
        add(SpaceModel_().apply {
            id("space bottom")
            height(getDp(16))
        })
    }

    /**
     * Open for subclasses; the default passes the paired device and hub name, both null without
     * daState.
     */
    open fun showReaderInformation(device: Device) {
        showInformation(device, daState?.accessDevice, daState?.accessHubName)
    }

    override fun getConnectDevice(): Pair<Device?, String?> {
        // Without daState, both halves of the pair are null.
        return daState?.run {
            accessDevice to accessHubName
        } ?: run {
            null to null
        }
    }

    fun showLiveView(device: Device) {
        // Devices that DeviceHelper.canRemoteView rejects get no card and keep the flag false.
        if (!DeviceHelper.canRemoteView(device)) return

        addSpaceTopIfNeed("showLiveView")
        showRemoteLiveView = true
        add(DeviceLiveModel_().apply {
            id("live view")
            deviceId(device.uniqueId)
            deviceType(device.deviceType)
            online(device.isOnline)
            restarting(device.isRestarting)
            aliasName(DeviceHelper.getDeviceAliasName(context, device))
            lastSeen(device.lastSeen)
            thumbnail(device.thumbnailPath)
            preview(device.previewPath)
            clickListener {
                readerCallback?.onLiveViewClicked()
            }
        })
    }

    open fun showExtraOverview() {
        // for override
    }

    private fun showPairedLocation(device: Device) {
        // Skipped for readers the state marks as unpaired, for int-viewer types, and when no
        // paired access device is known.
        if (daState?.isReaderNotPaired == true) return
        if (DeviceHelper.isIntViewerType(device.deviceType)) return
        // location of the paired access device
        val accessDevice = daState?.accessDevice ?: return
        addSpaceTopIfNeed("showPairedLocation")
        val models = arrayListOf<EpoxyModel<*>>()
        // Captures this build's non-null accessDevice, so a click reports that device even if
        // daState changes later.
        val pairedLocationAction: () -> Unit = {
            readerCallback?.onPairedLocationClicked(
                device.locationId,
                accessDevice
            )
        }
        models.add(ManageTitleModel_().apply {
            id("paired devices location title")
            titleRes(R.string.access_device_paired_location)
            canManage(false)
            clickable(false)
            hideManageButton(true)
            online(isOnline())
        })
        models.add(PairedDeviceModel_().apply {
            id("paired location ${device.locationId}")
            title1(device.run {
                // When DeviceHelper.isUelType is true for the access device, the title is the hub
                // name, which may be null; otherwise it is the reader's location name, or empty if
                // there is none.
                if (DeviceHelper.isUelType(accessDevice.deviceType)) {
                    daState?.accessHubName
                } else {
                    location?.name.orEmpty()
                }
            })
            statusIconRes(
                if (accessDevice.isOnline) {
                    R.drawable.icon_online_green_point_24dp
                } else {
                    R.drawable.icon_offline_gray_point_24dp
                }
            )
            device(accessDevice)
            deviceExtensionsExtras(daState?.accessDeviceExtensionsExtras)
            editable(hasEditPrivilege)
            itemClickListener {
                pairedLocationAction()
            }
        })
        addModelsAutoBgDivider(models)
    }

    override fun onClear() {
        super.onClear()
        readerCallback = null
    }

    /**
     * The fragment's implementation ignores paired-location clicks whose hubDevice is null.
     */
    interface ReaderCallback {
        // live view click event
        fun onLiveViewClicked()

        // paired location click event
        fun onPairedLocationClicked(locationId: String, hubDevice: Device?)
    }
}
