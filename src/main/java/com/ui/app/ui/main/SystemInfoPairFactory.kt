/*
 * Singleton function that pairs a ControllerSystemInfo with a Boolean, the same pair
 * MainViewModel's system-info combiner builds inline.
 */
package com.ui.app.ui.main

import com.privovio.basebusiness.unifi.controller.model.ControllerSystemInfo

internal object SystemInfoPairFactory : (ControllerSystemInfo, Boolean) -> Pair<ControllerSystemInfo, Boolean> {
    override operator fun invoke(p1: ControllerSystemInfo, p2: Boolean) = p1 to p2
}
