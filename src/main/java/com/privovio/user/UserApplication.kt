/*
 * Module lifecycle entry that runs the base setup when the application is created, then passes
 * itself to UserInjector.inject; onTerminate does nothing.
 */
package com.privovio.user

import android.app.Application
import androidx.annotation.Keep
import com.ui.component.ApplicationLife
import com.ui.component.IModuleConfig
import com.privovio.user.inject.UserInjector

@Keep
class UserApplication : ApplicationLife(), IModuleConfig {

    override fun onCreate(application: Application) {
        super.onCreate(application)
        UserInjector.inject(this)
    }

    override fun onTerminate(application: Application) {
    }
}
