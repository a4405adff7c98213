/*
 * Answers device-type questions from type strings and from the current screen orientation. Reader
 * detection first checks a fixed list of type names. Any other type falls back to the category of
 * its entry in uidDeviceConfigMap, so that fallback can only succeed for types present in the map.
 */
package com.privovio.data.utils

import android.content.Context
import android.content.res.Configuration

import java.util.concurrent.ConcurrentHashMap

object DeviceFuncHelper {
    /**
     * The key is the device type string. isReader reads this map only for types outside its fixed
     * list.
     */
    private var uidDeviceConfigMap = ConcurrentHashMap<String, UIDDeviceConfig>()

    /**
     * 是否是landscape的设备
     * */
    fun isDeviceLandscape(type: String?): Boolean {
        // Only the exact string "UDA" counts as landscape, and the comparison is case-sensitive.
        return type == "UDA"
    }

    /**
     * 是否是竖屏页面
     * */
    fun isPortrait(context: Context?): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * 是否是读卡器
     * */
    fun isReader(type: String?): Boolean {
        // A null or empty type is never treated as a reader.
        type?.let {
            if (it.isEmpty()) {
                return false
            }
            if (it == "UDA") {
                return true
            }
            if (it == "UA-G2-PRO") {
                return true
            }
            if (it == "UA-G3-Pro") {
                return true
            }
            if (it == "UA-Intercom") {
                return true
            }
            if (it == "UA-G3-Intercom") {
                return true
            }
            // A type not in the list above counts as a reader only if its config category contains
            // "ua-pro" or "intercom". A missing config gives false. The comparisons above are
            // case-sensitive, so "UA-G3-PRO" does not match the "UA-G3-Pro" check and ends up
            // here.
            val uiDeviceConfig = uidDeviceConfigMap[it]
            return uiDeviceConfig?.category?.contains("ua-pro") == true
                    || uiDeviceConfig?.category?.contains("intercom") == true
        } ?: return false
    }
}
