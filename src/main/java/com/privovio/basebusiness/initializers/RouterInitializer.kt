/*
 * Configures the router at startup. It installs an error logger that also reports to Crashlytics
 * and disables router logging and debug mode. It then builds the root handler with a global
 * completion listener, initializes the router with that handler, and finishes lazy initialization
 * on a background task.
 */
package com.privovio.basebusiness.initializers

import android.app.Application
import bolts.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privovio.basebusiness.base.AppInitializer
import com.privovio.basebusiness.router.RouterOnCompleteListener
import com.privovio.router.Router
import com.privovio.router.common.DefaultRootUriHandler
import com.privovio.router.components.DefaultLogger
import com.privovio.router.core.Debugger
import com.privovio.router.core.RootUriHandler
import timber.log.Timber

class RouterInitializer : AppInitializer {
    override fun init(applicaton: Application) {

        Debugger.setLogger(object :DefaultLogger(){
            override fun handleError(t: Throwable) {
                super.handleError(t)
                // Crashlytics may not be ready yet; the catch keeps a reporting failure from
                // escaping the error handler.
                try{
                    FirebaseCrashlytics.getInstance().recordException(t)
                }catch (e :Exception){
                    Timber.e("try to send log to firebase,but it isn't init,firebase will init when login succeed ")
                }
            }
        })
        Debugger.setEnableLog(false)
        Debugger.setEnableDebug(false)

        val handler: RootUriHandler = DefaultRootUriHandler(applicaton.applicationContext)
        handler.setGlobalOnCompleteListener(RouterOnCompleteListener)

        Router.init(handler)

        Task.callInBackground {
            Router.lazyInit()
        }
    }
}
