/*
 * Immutable reader discovery state; every field has a default, so ReaderInfoState() is the idle
 * state with no connected readers.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep
import com.privovio.data.models.device.Device

@Keep
data class ReaderInfoState(
    // 是否正在发现阅读器
    val readerDiscovering: Boolean = false,
    val discoveringTip: String = "",

    // 是否展示发现提示弹窗
    val showDiscoverTipDialog: Boolean = false,

    // 当前已连接的阅读器列表
    val connectedReaders: List<Device> = emptyList()
)
