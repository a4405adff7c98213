/*
 * Supplies ILocationService for injection by asking Router for the service registered under
 * "/singleton" and casting the result.
 */
package com.ui.access.ui.device.configure.access

import android.content.Context
import com.privovio.baseservice.location.ILocationService
import com.privovio.router.Router
import dagger.Module
import dagger.Provides

@Module
class DevicesConfigureModule {

    @Provides
    fun provideLocationService(context: Context) : ILocationService {
        return Router.getService(ILocationService::class.java, "/singleton", context) as ILocationService
    }
}
