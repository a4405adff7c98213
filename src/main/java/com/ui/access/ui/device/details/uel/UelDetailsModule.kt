/*
 * Provides Dagger with the system log service, looked up through the Router by its interface and
 * the "/singleton" key using the injected Context.
 */
package com.ui.access.ui.device.details.uel

import android.content.Context
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.router.Router
import dagger.Module
import dagger.Provides

@Module
class UelDetailsModule {

    @Provides
    fun provideSystemLogService(context: Context): ISystemLogService {
        return Router.getService(ISystemLogService::class.java, "/singleton", context)
    }
}
