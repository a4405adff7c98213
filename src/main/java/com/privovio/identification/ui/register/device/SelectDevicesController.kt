/*
 * Builds an Epoxy list of selectable devices. It first shows an optional "recently used" section
 * of up to three devices matched from read-card history, then one titled section per device group.
 * Callers set context, devices and, optionally, history, the listeners and locationDeviceId before
 * a build runs. Both sections share animMap. A device flagged for location whose id equals
 * locationDeviceId flips its animation status once, and then its flag is cleared.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.util.ArrayMap
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleV3Model_
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.identification.R
import kotlin.properties.Delegates

class SelectDevicesController : EpoxyController() {

    lateinit var context: Context
    /**
     * Reading this before it is assigned throws, so it must be set before buildModels. Each inner
     * list is one group and must be non-empty, because its first element supplies the group title.
     */
    var devices: List<List<Device>> by Delegates.notNull()
    var history: List<DeviceReadCardHistory>? = null
    var addNfc: ((device: Device) -> Unit)? = null
    var locationListener: ((device: Device) -> Unit)? = null
    var locationDeviceId: String? = null

    /**
     * Keyed by device uniqueId; it is created lazily on first access, and a missing entry reads as
     * false.
     */
    var animMap: ArrayMap<String, Boolean>? = null

    private fun checkAnimMap() {
        if (animMap == null) animMap = ArrayMap()
    }

    private fun getAnimStatus(deviceId: String): Boolean {
        checkAnimMap()
        return animMap!![deviceId] ?: false
    }

    private fun setAnimStatus(deviceId: String, status: Boolean) {
        checkAnimMap()
        // Blank ids are never stored, so getAnimStatus keeps returning the default false for them.
        if (deviceId.isBlank()) return
        animMap!![deviceId] = status
    }

    override fun buildModels() {
        // Order matters: the recent section runs first, so a located device among the three shown
        // there toggles in that section, and its cleared isLocation flag prevents a second toggle
        // in the normal section.
        addRecentlyItem()

        addNormalItem()
    }

    private fun addNormalItem() {
        devices.forEachIndexed { index, devices ->
            val spaceModel = SpaceModel_().id("more space").height(15.getDp())
                .backgroundColor(R.color.default_neutral_bg)
                .showTopDivider(true)
                .showBottomDivider(true)
            add(spaceModel)

            // An empty group would throw here.
            val firstDevice = devices[0]
            // Elevator devices are titled by elevator name; others are titled as "door - floor".
            val name =
                if (firstDevice.isBelongToUel) firstDevice.elevatorName else firstDevice.doorName + " - " + firstDevice.floorName

            val titleV3Model = TitleV3Model_().id("more ${index}").title(name ?: "")
            add(titleV3Model)

            devices.forEach {
                if (it.isLocation && it.uniqueId == this.locationDeviceId) {
                    setAnimStatus(it.uniqueId, !getAnimStatus(it.uniqueId))
                    // Clearing the flag makes the toggle happen once per location request rather
                    // than on every rebuild.
                    it.isLocation = false
                }
                val stopAnim = getAnimStatus(it.uniqueId)

                // The plain uniqueId id differs from the "recent ..." ids, so one device can
                // appear in both sections without an id clash.
                val itemModel = TypeInDevicesItemViewModel_()
                    .id(it.uniqueId)
                    .uniId(it.uniqueId)
                    .type(it.deviceType)
                    .location(it.showName ?: "")
                    .deviceInfo(it)
                    .device(it.showName ?: "")
                    .stopAnim(stopAnim)
                    .listener { device -> addNfc?.invoke(device!!) }
                    .locationListener { device -> locationListener?.invoke(device!!) }
                add(itemModel)
            }
        }
    }

    private fun addRecentlyItem() {
        val recentDevices = ArrayList<Device>()
        if (history != null) {
            // Recent order follows history order, and a device matched by several history entries
            // is added once per entry.
            for (readCardHistory in history!!) {
                for (devices in devices) {
                    for (device in devices) {
                        if (device.uniqueId == readCardHistory.deviceId) {
                            recentDevices.add(device)
                        }
                    }
                }
            }
        }

        if (recentDevices.isNotEmpty()) {
            val spaceModel = SpaceModel_().id("recent space").height(15.getDp())
                .backgroundColor(R.color.default_neutral_bg)
                .showTopDivider(true)
                .showBottomDivider(true)
            add(spaceModel)

            val titleV3Model = TitleV3Model_().id("recent").title(context.getString(R.string.uum_recently_used))
            add(titleV3Model)

            // This is the full match count, not the shown count. With 5 matches, positions 0 and 1
            // show a divider and position 2 hides it. With 2 matches, position 1 hides it.
            val index = recentDevices.size
            recentDevices.take(3).forEachIndexed { position, device ->
                if (device.isLocation && device.uniqueId == this.locationDeviceId) {
                    setAnimStatus(device.uniqueId, !getAnimStatus(device.uniqueId))
                    device.isLocation = false
                }
                val stopAnim = getAnimStatus(device.uniqueId)
                // no divider below the last shown recent device
                val divideVisibility =
                    if (position == 2 || position == index - 1) {
                        false
                    } else {
                        true
                    }

                // Including the position keeps repeated entries of the same device distinct.
                val itemModel = TypeInDevicesItemViewModel_()
                    .id("recent $position ${device.uniqueId}")
                    .uniId(device.uniqueId)
                    .type(device.deviceType)
                    .location(device.showName ?: "")
                    .deviceInfo(device)
                    .divideVisibility(divideVisibility)
                    .device(device.showName ?: "")
                    .stopAnim(stopAnim)
                    .listener { device -> addNfc?.invoke(device!!) }
                    .locationListener { device -> locationListener?.invoke(device!!) }
                add(itemModel)
            }
        }
    }
}
