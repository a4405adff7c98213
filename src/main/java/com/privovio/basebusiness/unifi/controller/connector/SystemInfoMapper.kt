/*
 * Converts the library SystemInfo into the app ControllerSystemInfo through
 * ControllerSystemInfo.of, for use as a map step on system info streams.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.http.models.SystemInfo
import com.privovio.basebusiness.unifi.controller.model.ControllerSystemInfo
import io.reactivex.rxjava3.functions.Function

internal object SystemInfoMapper : Function<SystemInfo, ControllerSystemInfo> {
    override fun apply(it: SystemInfo): ControllerSystemInfo {
        return ControllerSystemInfo.of(it)
    }
}
