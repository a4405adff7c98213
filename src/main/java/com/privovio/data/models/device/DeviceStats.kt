/*
 * Groups the overview, per-status and per-model device statistics from one response; each block is
 * nullable and defaults to null.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceStats(
    @SerializedName("model_stats") val modelStats: List<DeviceModelStats>? = null, // 2️⃣ 各设备型号（model）统计
    @SerializedName("status_stat") val statusStat: DeviceStatusStats? = null,  // 3️⃣ 按状态统计设备数量
    @SerializedName("overview_stat") val overviewStat: DeviceOverviewStats? = null,  // 1️⃣ 设备总览统计

)
