/*
 * On create, runs dependency injection on this object, then publishes the RTC service from the
 * injected call manager through the static IRtcService.rtcService slot; termination does nothing.
 */
package com.ui.access

import android.app.Application
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.inject.AccessInjector
import com.ui.component.ApplicationLife
import com.ui.component.IModuleConfig
import com.ui.rtc.ui.rtc.IRtcService
import com.privovio.log.LoggerManager

class AccessApplication : ApplicationLife(), IModuleConfig {

    private val logger by lazy {
        LoggerManager.get().getLogger("voip", "AccessApplication")
    }
    lateinit var remoteCallManager: RemoteCallManager

    override fun onCreate(application: Application) {
        super.onCreate(application)

        // access inject
        AccessInjector.inject(this)
        // Must follow injection: reading the lateinit remoteCallManager before it is assigned
        // throws UninitializedPropertyAccessException.
        IRtcService.rtcService = remoteCallManager.rtcEngineFactory.rtcService
    }

    override fun onTerminate(application: Application) {
    }
}
