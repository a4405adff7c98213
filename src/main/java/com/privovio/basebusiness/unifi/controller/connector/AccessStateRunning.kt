/*
 * Reads from controller system info whether the Access application is in a running state; a
 * missing application or state counts as not running.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.unifi.controller.model.ControllerSystemInfo
import io.reactivex.rxjava3.functions.Function

internal object AccessStateRunning : Function<ControllerSystemInfo, Boolean> {
    override fun apply(info: ControllerSystemInfo): Boolean {
        return info.accessApplication?.state?.isRunningState() ?: false
    }
}
