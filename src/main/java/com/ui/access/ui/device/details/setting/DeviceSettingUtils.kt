/*
 * Builds the three fixed door bell trigger choices, hold, tap and off, as arguments for a
 * single-choice list, marking the option whose key equals the given value as checked.
 */
package com.ui.access.ui.device.details.setting

import android.content.Context
import com.ui.access.R

object DeviceSettingUtils {
    /**
     * 门铃触发类型选项，与 value 相同的一项为选中状态
     */
    @JvmStatic
    fun fetchDoorBellTypeData(value: String, context: Context?): ArrayList<DeviceSettingsArg> {
        // The order is always hold, tap, off; an unmatched value such as "auto" leaves all three
        // unchecked, and a null context gives null labels.
        val list = ArrayList<DeviceSettingsArg>()
        list.add(
            DeviceSettingsArg(
                "hold",
                context?.getString(R.string.access_device_door_bell_trigger_type_hold),
                "hold" == value
            )
        )
        list.add(
            DeviceSettingsArg(
                "tap",
                context?.getString(R.string.access_device_door_bell_trigger_type_tap),
                "tap" == value
            )
        )
        list.add(
            DeviceSettingsArg(
                "off",
                context?.getString(R.string.access_device_door_bell_trigger_type_off),
                "off" == value
            )
        )
        return list
    }
}
