/*
 * Persists per-camera and per-door values in the private SharedPreferences file "storage", using
 * prefixed keys. It stores a package-lens aspect ratio per camera, a preferred device id per door
 * logic id, and a corp flag per device. All writes use apply, so they are written to disk
 * asynchronously.
 */
package com.ui.rtc.ui.rtc.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.core.util.AspectRatio
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

class RtcStorage(context: Context) {
    private val logger: Logger by lazy {
        LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "RtcStorage")
    }
    private val storage: SharedPreferences by lazy {
        context.getSharedPreferences(
            "storage",
            Context.MODE_PRIVATE
        )
    }

    fun setPackageRatio(cameraId: String, bitmap: Bitmap) {
        // If no AspectRatio matches the dimensions, the call throws and returns early, leaving any
        // earlier stored ratio unchanged.
        val ratio = runCatching {
            AspectRatio.byWidthAndHeight(bitmap.width, bitmap.height)
        }.getOrNull() ?: return
        // Stores the enum constant's string form, which getPackageRatio parses back with valueOf.
        setString("ratio:package:${cameraId}", ratio.toString())
    }

    fun getPackageRatio(cameraId: String?): AspectRatio? {
        if (cameraId.isNullOrEmpty()) {
            return null
        }
        // A missing key, or a stored name that is not a valid constant, yields null rather than
        // throwing.
        return runCatching {
            val urlRatio = getString("ratio:package:${cameraId}")
            urlRatio?.let {
                AspectRatio.valueOf(it)
            }
        }.getOrNull()
    }

    fun setPreferViewDevice(rtcDevice: RtcDevice) {
        val id = rtcDevice.fetchDoorLogicId()
        val deviceId = rtcDevice.fetchId()
        // Skips the write when either id is null or empty, so no key or value is built from an
        // empty part.
        if (id.isNullOrEmpty() || deviceId.isEmpty()) {
            return
        }
        setString("prefer:${id}", deviceId)
    }

    fun getPreferViewDevice(logicId: String): String? {
        return getString("prefer:${logicId}")
    }

    fun getDeviceCorp(deviceId: String): Boolean? {
        val key = "corp:${deviceId}"
        // Returns null when the flag was never set, distinguishing it from a stored false.
        return if (!storage.contains(key)) {
            null
        } else {
            storage.getBoolean(key, false)
        }
    }

    fun setDeviceCorp(deviceId: String, corp: Boolean) {
        val key = "corp:${deviceId}"
        val editor = storage.edit()
        val value = corp
        editor.putBoolean(key, value)
        editor.apply()
    }


    /**
     * A null value removes the key, following SharedPreferences.Editor.putString semantics.
     */
    fun setString(key: String, value: String?) {
        logger.i("$key->$value")
        val editor = storage.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(key: String): String? {
        val value = storage.getString(key, null)
        logger.i("$key->$value")
        return value
    }

}
