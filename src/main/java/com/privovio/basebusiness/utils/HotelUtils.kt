/*
 * Maps Bluetooth state and lock readings to UI values: whether lock editing is allowed, plus
 * string, drawable and color resources for signal strength, connection type and battery level. The
 * RSSI helpers share one formula, turning the distance from FsplDistanceCalculator into a 0–100
 * percent that reaches 0 at a distance of 20, with 60 and 30 as tier boundaries. Icon and label
 * choices read the bleBridgeFirst preference when both bridge and phone Bluetooth are available.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.os.Build

import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.utils.distance.FsplDistanceCalculator

import java.text.DecimalFormat

object HotelUtils {

    /**
     * Editing is enabled only when Bluetooth is on, location service for BLE is on and the
     * permission check passes for the list chosen by SDK level.
     */
    fun isLockEditEnable(context: Context): Boolean {
        val isBlueToothOpen = ScanRequirementsChecker.isBluetoothEnabled(context)
        val isLocationOpen =
            ScanRequirementsChecker.isLocationServiceForBluetoothLeEnabled(context)
        // On Android 12 (S) and later the Bluetooth scan, advertise and connect permissions are
        // checked; older versions check fine and coarse location instead.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.BLUETOOTH_CONNECT"
            )
        } else {
            listOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        }

        val isPermissionGranted = AppUtils.hasPermissionsBySystem(context, perms)

        return isBlueToothOpen && isLocationOpen && isPermissionGranted
    }


    fun getRSSIPercent(rssi: Int): String {
        // Int.MIN_VALUE marks a missing reading and gives an empty string before any distance is
        // computed.
        if (rssi == Int.MIN_VALUE) return ""
        val distance = FsplDistanceCalculator().getDistance(rssi)
        // Linear falloff clamped to 0..1: distance 5 gives 75, distance 12 gives 40, distance 20
        // or more gives 0, and a negative distance is capped at 100.
        val percent = (1.0 - distance / 20)
            .coerceAtLeast(0.0).coerceAtMost(1.0) * 100
        // Pattern "0" prints no decimals, so 75.0 becomes "75%".
        val decimalFormat = DecimalFormat("0")
        return "${decimalFormat.format(percent)}%"
    }

    fun getRSSIStr(rssi: Int): Int {
        val distance = FsplDistanceCalculator().getDistance(rssi)
        val percent = (1.0 - distance / 20)
            .coerceAtLeast(0.0).coerceAtMost(1.0) * 100
        // The MIN_VALUE check comes first, so a missing reading maps to uum_null whatever percent
        // was computed; otherwise 75 gives strong_1, 40 gives strong_2 and anything below 30 gives
        // strong_3.
        return when {
            rssi == Int.MIN_VALUE -> R.string.uum_null
            percent >= 60 -> R.string.uum_hotel_lock_strong_1
            percent >= 30 -> R.string.uum_hotel_lock_strong_2
            else -> R.string.uum_hotel_lock_strong_3
        }
    }

    fun getRSSIRes(rssi: Int, isBleBridge: Boolean, isPhoneBle: Boolean): Int? {
        val bleBridgeFirst = App.baseComponent.appPreference.bleBridgeFirst
        val distance = FsplDistanceCalculator().getDistance(rssi)
        val percent = (1.0 - distance / 20)
            .coerceAtLeast(0.0).coerceAtMost(1.0) * 100
        return when {
            rssi == Int.MIN_VALUE -> null
            // Within each tier, having both bridge and phone Bluetooth picks the bridge icon when
            // bleBridgeFirst is set and the phone icon otherwise; bridge alone picks the bridge
            // icon and anything else the phone icon.
            percent >= 60 -> when {
                isBleBridge && isPhoneBle -> {
                    if (bleBridgeFirst) R.drawable.icon_ble_bridge_close else R.drawable.icon_ble_phone_close
                }

                isBleBridge -> R.drawable.icon_ble_bridge_close
                else -> R.drawable.icon_ble_phone_close
            }

            percent >= 30 -> when {
                isBleBridge && isPhoneBle -> {
                    if (bleBridgeFirst) R.drawable.icon_ble_bridge_far else R.drawable.icon_ble_phone_far
                }

                isBleBridge -> R.drawable.icon_ble_bridge_far
                else -> R.drawable.icon_ble_phone_far
            }

            else -> when {
                isBleBridge && isPhoneBle -> {
                    if (bleBridgeFirst) R.drawable.icon_ble_bridge_so_far else R.drawable.icon_ble_phone_so_far
                }

                isBleBridge -> R.drawable.icon_ble_bridge_so_far
                else -> R.drawable.icon_ble_phone_so_far
            }
        }
    }

    fun getConnectRes(isBleBridge: Boolean, isPhoneBle: Boolean): Int {
        val bleBridgeFirst = App.baseComponent.appPreference.bleBridgeFirst
        // Same precedence as getRSSIRes: when both connections exist, bleBridgeFirst decides
        // between the bridge and Bluetooth labels.
        return when {
            isBleBridge && isPhoneBle -> {
                if (bleBridgeFirst) R.string.uum_device_connected_ble_bridge else R.string.uum_device_connected_bluetooth
            }

            isBleBridge -> R.string.uum_device_connected_ble_bridge
            else -> R.string.uum_device_connected_bluetooth
        }
    }

    fun getRSSIColorRes(rssi: Int): Int {
        val distance = FsplDistanceCalculator().getDistance(rssi)
        val percent = (1.0 - distance / 20)
            .coerceAtLeast(0.0).coerceAtMost(1.0) * 100
        // Uses the same 60 and 30 thresholds as getRSSIStr, mapping to blue, orange, then red.
        return when {
            percent >= 60 -> R.color.uiBlue6
            percent >= 30 -> R.color.uum_orange_6
            else -> R.color.red
        }
    }

    fun getBatteryIcon(battery: String?): Int? {
        return try {
            // A non-numeric string throws NumberFormatException, caught below to return null; a
            // null string reaches the null branch and also gives null.
            val batteryLevel = battery?.toInt()
            // For example "85" gives battery100 and "20" gives battery20, while 0, negatives and
            // values above 100 fall to battery0.
            when (batteryLevel) {
                in 81..100 -> {
                    R.drawable.icon_lock_battery100
                }

                in 61..80 -> {
                    R.drawable.icon_lock_battery80
                }

                in 41..60 -> {
                    R.drawable.icon_lock_battery60
                }

                in 21..40 -> {
                    R.drawable.icon_lock_battery40
                }

                in 1..20 -> {
                    R.drawable.icon_lock_battery20
                }

                null -> {
                    null
                }

                else -> {
                    R.drawable.icon_lock_battery0
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }
}
