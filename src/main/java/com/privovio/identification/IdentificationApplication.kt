/*
 * Module application hook that builds this module's dependency graph through
 * IdentificationInjector once the base onCreate has run. Termination does nothing.
 */
package com.privovio.identification

import android.app.Application

import androidx.annotation.Keep

import com.ui.component.ApplicationLife
import com.ui.component.IModuleConfig
import com.privovio.identification.inject.IdentificationInjector

@Keep
class IdentificationApplication: ApplicationLife(), IModuleConfig {
    override fun onCreate(application: Application) {
        super.onCreate(application)
        // Injection comes after super.onCreate, so the base lifecycle handling has already run by
        // the time the component is built.
        IdentificationInjector.inject(this@IdentificationApplication)
    }

    override fun onTerminate(application: Application) {
    }
}
