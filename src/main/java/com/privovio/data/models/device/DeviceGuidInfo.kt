package com.privovio.data.models.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 设备类型信息
 */
@Parcelize
data class DeviceGuidInfo(
    /**
     * 设备类型Guid
     */
    var guid: String = "",

    /**
     * 设备类型提示
     */
    var deviceTypeTip: String? = null,

    /**
     * 设备类型图标（比小号再小一号）
     */
    var imgXS: String? = null,

    /**
     * 设备类型图标（小号）
     */
    var imgS: String? = null,

    /**
     * 设备类型图标（中号）
     */
    var imgM: String? = null,

    /**
     * 设备类型图标（大号）
     */
    var imgL: String? = null,

    /**
     * 设备类型图标（更大号）
     */
    var imgXL: String? = null,
) :
    Parcelable
