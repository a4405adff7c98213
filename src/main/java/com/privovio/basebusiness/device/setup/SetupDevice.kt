/*
 * Sealed parcelable base for devices in the setup flow. Subclasses supply identity, MAC, name,
 * state and linked devices, and isAdopting is true only in the Adopting state.
 */
package com.privovio.basebusiness.device.setup

import android.os.Parcelable
import com.privovio.data.models.MacAddress

sealed class SetupDevice : Parcelable {

    abstract val id: String

    abstract val macAddress: MacAddress

    abstract val name: String

    abstract val state: State

    abstract val linkDevices: List<SetupDevice>

    val isAdopting get() = state == State.Adopting

    enum class State {
        // 配置中
        Adopting,

        // 准备配置
        ReadyForSetup,

        // 配置失败
        ConnectionError,

        // 已经连接
        Connected,
    }
}
