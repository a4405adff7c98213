/*
 * Per-building dashboard model; @Keep keeps it through code shrinking, and locationDevices holds
 * device lists grouped in rows, not a flat list.
 */
package com.ui.app.ui.main.dashboard

import androidx.annotation.Keep
import com.privovio.data.models.building.Building
import com.privovio.data.models.device.Device

@Keep
data class DashboardLocation(
    val building: Building?,
    val locationDevices: List<List<Device>>, // 展示的设备
    val deviceCountWithNotPending: Int, // 该Building下notPending设备的个数
    val doorEmergencyEnable: Boolean // 计算的门紧急状态权限
)
