/*
 * Renders one location row for a device's detail screen: the location name, a door icon, and
 * either an orange "actions required" pill or a strip of up to five paired-device icons. bind
 * picks the branch from DeviceHelper.isGateClosingActionNotSetup and wires the row click to the
 * matching Callback method. loadDevicesIcon reconciles the existing icon views with the current
 * reader and protect lists. It reuses icons whose tag equals a device mac, moves them to their
 * sorted position, and creates new ones only where none match.
 */
package com.ui.access.ui.device.details.model

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailLocationsItemBinding
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.setTextBold
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

@EpoxyModelClass
abstract class EntLocationsItemModel : ComponentViewBindingModel<AccessDeviceDetailLocationsItemBinding>() {
    @EpoxyAttribute
    var deviceExtensionsExtra: DeviceExtensionsExtras? = null

    /**
     * Read only to find a fresher copy of the extension by sourceId and to feed the gate-setup
     * check.
     */
    @EpoxyAttribute
    var device: Device? = null

    @EpoxyAttribute
    var doorRes: Int = R.drawable.icon_door_24dp

    /**
     * Shown as icons next to the port readers of deviceExtensionsExtra.
     */
    @EpoxyAttribute
    var protectDevices: List<ProtectDeviceInfo>? = null
    /**
     * Passed to ChartUtils.sortPairedDevices to decide the order of the icons.
     */
    @EpoxyAttribute
    var portMap: Map<String, Int> = mapOf()


    @EpoxyAttribute
    var callback: Callback? = null


    override fun AccessDeviceDetailLocationsItemBinding.bind() {
        autoComponentBind(root, divider)
        val context = root.context
        // With no extension the row keeps whatever views and click listener it had from its last
        // bind.
        val deviceExtensionsExtraNotNull = deviceExtensionsExtra ?: return
        tvName.text = deviceExtensionsExtraNotNull.targetName
        ivDoor.setImageDrawable(ContextCompat.getDrawable(context, doorRes))
        // latestExtra only drives the gate check below; the icons and the click payload still use
        // the attribute as given.
        val latestExtra = device?.extensions?.find {
            it.sourceId == deviceExtensionsExtraNotNull.sourceId
        } ?: deviceExtensionsExtraNotNull
        if (DeviceHelper.isGateClosingActionNotSetup(device, latestExtra)) {
            // Clearing also drops any device icons, so the pill is the only child in this state.
            llDeviceContainer.removeAllViews()
            val actionRequiredHint = TextView(context).apply {
                text = context.getString(R.string.uum_actions_required).uppercase()
                setTextColor(ContextCompat.getColor(context, R.color.orange6))
                background = ContextCompat.getDrawable(context, R.drawable.bg_orange_device_state)

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.CENTER
                }
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                textSize = 11.toFloat()
                setTextBold()
                4.getDp().let {
                    setPadding(it, it, it, it)
                }
            }
            llDeviceContainer.addView(actionRequiredHint)
            root.setOnClickListener {
                callback?.onGateActionRequestClicked()
            }
        } else {
            // Readers come from the attribute's portReaders, not from latestExtra.
            loadDevicesIcon(llDeviceContainer, deviceExtensionsExtraNotNull.portReaders, protectDevices)
            root.setOnClickListener {
                callback?.onDoorItemClicked(deviceExtensionsExtraNotNull)
            }
        }
    }

    private fun loadDevicesIcon(
        llDeviceContainer: LinearLayout,
        pairedDevices: List<Device>?,
        protectDeviceInfoList: List<ProtectDeviceInfo>?
    ) {
        // Both lists empty or null: the container is emptied, including any leftover pill.
        if (pairedDevices.isNullOrEmpty() && protectDeviceInfoList.isNullOrEmpty()) {
            llDeviceContainer.removeAllViews()
            return
        }
        // Removes the pill left by the gate branch when this view was last bound with that state.
        ViewUtilsK.getAllChildViews(llDeviceContainer, TextView::class.java).forEach {
            llDeviceContainer.removeView(it)
        }
        val allDeviceIconViews = ViewUtilsK.getAllChildViews(llDeviceContainer, ImageView::class.java)
        allDeviceIconViews.forEach { childView ->
            val existInPiaredDevices = pairedDevices?.any {
                it.mac == childView.tag
            }
            val existInProtectDevices = protectDeviceInfoList?.any {
                it.mac == childView.tag
            }
            // An icon is dropped when neither list contains its mac; a null list contains none
            if (existInPiaredDevices != true && existInProtectDevices != true) {
                llDeviceContainer.removeView(childView)
            }
        }
        var deviceList = (pairedDevices ?: emptyList()).plus(protectDeviceInfoList ?: emptyList())
        if (deviceList.isNullOrEmpty()) {
            return
        }
        // The cap is taken in list order before sorting, so with 3 readers and 4 protect devices
        // the 3 readers and the first 2 protect devices are kept.
        val limitSize = 5
        if (deviceList.size >= limitSize) {
            deviceList = deviceList.subList(0, limitSize)
        }
        // seq is the position each icon must end up at in the container.
        ChartUtils.sortPairedDevices(deviceList, portMap).forEachIndexed { seq, uniFiDevice ->
            if (uniFiDevice is Device) {
                addReaderDevice(llDeviceContainer, allDeviceIconViews, seq, uniFiDevice)
            } else if (uniFiDevice is ProtectDeviceInfo) {
                addProtectDevice(llDeviceContainer, allDeviceIconViews, seq, uniFiDevice)
            }
        }
    }

    private fun addReaderDevice(
        llDeviceContainer: LinearLayout,
        childViews: List<ImageView>,
        index: Int,
        device: Device,
    ) {
        val imageView = llDeviceContainer.getOrNewImageView(childViews, index, device.mac)
        DeviceHelper.loadImg2Device(device, imageView)
    }

    private fun addProtectDevice(
        llDeviceContainer: LinearLayout,
        childViews: List<ImageView>,
        index: Int,
        protectDeviceInfo: ProtectDeviceInfo
    ) {
        // A missing mac becomes an empty tag.
        val imageView = llDeviceContainer.getOrNewImageView(childViews, index, protectDeviceInfo.mac ?: "")
        DeviceHelper.loadImg2Device(protectDeviceInfo, imageView)
    }

    /**
     * Returns the icon for deviceMac placed at index. It reuses the view already at that index if
     * its tag matches, or moves a matching view there. Otherwise it appends a new 24dp view tagged
     * with the mac.
     */
    private fun LinearLayout.getOrNewImageView(
        childViews: List<ImageView>,
        index: Int,
        deviceMac: String?
    ): ImageView {
        val deviceAtIndex = childViews.getOrNull(index)
        if (deviceAtIndex != null && deviceAtIndex.tag == deviceMac) {
            return deviceAtIndex
        }
        val existDeviceIconView = childViews.firstOrNull {
            it.tag == deviceMac
        }
        if (existDeviceIconView != null) {
            removeView(existDeviceIconView)
            // Re-adding at index shifts later icons right, keeping earlier sorted positions
            // intact.
            addView(existDeviceIconView, index)
            return existDeviceIconView
        }
        var imageView = childViews.firstOrNull {
            it.tag == deviceMac
        }
        if (imageView == null) {
            imageView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    24.getDp(),
                    24.getDp()
                ).apply {
                    marginEnd = 4.getDp()
                }
                tag = deviceMac
            }
            // Appended at the end; since icons are placed in ascending index order, the end is the
            // requested index when earlier slots are already filled.
            addView(imageView)
        }
        return imageView
    }


    override fun getDefaultLayout(): Int {
        return R.layout.access_device_detail_locations_item
    }

    /**
     * Implemented by the screen hosting the list; a null callback makes row clicks do nothing.
     */
    interface Callback {
        fun onDoorItemClicked(deviceExtensionsExtras: DeviceExtensionsExtras)
        fun onGateActionRequestClicked()
    }

}
