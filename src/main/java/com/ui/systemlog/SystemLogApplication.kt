/*
 * Module lifecycle hook that has SystemLogInjector fill in systemLogRepository during onCreate;
 * terminating does nothing.
 */
package com.ui.systemlog

import android.app.Application
import com.ui.component.ApplicationLife
import com.ui.component.IModuleConfig
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.inject.SystemLogInjector
import javax.inject.Inject

class SystemLogApplication: ApplicationLife(), IModuleConfig {

    @Inject
    lateinit var systemLogRepository: SystemLogRepository

    override fun onCreate(application: Application) {
        super.onCreate(application)
        // Runs after super.onCreate, so reading the lateinit systemLogRepository before then
        // throws.
        SystemLogInjector.inject(this)
    }

    override fun onTerminate(application: Application) {
    }
}
