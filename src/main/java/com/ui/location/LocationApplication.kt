/*
 * Location module's application hook: it runs the base lifecycle setup, then has LocationInjector
 * inject into this instance.
 */
package com.ui.location

import android.app.Application
import com.ui.component.ApplicationLife
import com.ui.component.IModuleConfig
import com.ui.location.inject.LocationInjector

class LocationApplication : ApplicationLife(), IModuleConfig {
    override fun onCreate(application: Application) {
        super.onCreate(application)
        LocationInjector.inject(this)
    }

    /**
     * Termination needs no cleanup here and does nothing.
     */
    override fun onTerminate(application: Application) {
    }
}
