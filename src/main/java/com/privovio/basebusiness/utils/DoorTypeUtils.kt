/*
 * Maps device and resource type strings to drawable ids for door-related icons, falling back to
 * the door icon for missing or unmatched types.
 */
package com.privovio.basebusiness.utils

import com.privovio.basebusiness.R

/**
 * 门锁类型工具类
 * 用于处理不同类型门锁的位置信息显示
 */
open class DoorTypeUtils {

    companion object {
        private val instance: DoorTypeUtils = SingletonHolder.holder

        /**
         * Returns the door icon whenever the type is null or empty or the flag is false. Otherwise
         * UEL types get the elevator icon and every other type defers to
         * DeviceHelper.getResByDevice.
         */
        fun getLocationResByDeviceType40dp(deviceType: String?, showDeviceTypeIcon: Boolean = false): Int {
            if (deviceType.isNullOrEmpty() || !showDeviceTypeIcon) {
                return R.drawable.icon_door_24dp
            }

            return if (DeviceHelper.isUelType(deviceType)) {
                R.drawable.icon_elevator_resource
            } else {
                DeviceHelper.getResByDevice(deviceType, null)
            }
        }

        /**
         * The icon of a chosen resource by its resource type: a building's floor, an elevator, a
         * door group, else a door.
         */
        fun getDoorResourceImage34Dp(resourceType: String?, extraType: String?, extraType2: String?): Int {
            // Picks the first non-null of the three values. An empty string counts as non-null, so
            // ("", "floor", null) yields the door icon, while (null, "elevator", "floor") yields
            // the elevator icon.
            return getDoorTypeIcon(resourceType ?: extraType ?: extraType2)
        }

        fun getDoorTypeIcon(type: String?): Int {
            // Matching is exact and case-sensitive, so "Floor" or null falls through to the door
            // icon.
            return when (type) {
                "floor" -> R.drawable.icon_floor_24dp
                "elevator" -> R.drawable.icon_elevator_resource
                "access_group", "door_group" -> R.drawable.icon_door_group_24dp
                else -> R.drawable.icon_door_24dp
            }
        }
    }
    /**
     * This object is initialized on first access, which happens when the companion's instance
     * field is initialized.
     */
    private object SingletonHolder {
        val holder = DoorTypeUtils()
    }
}
