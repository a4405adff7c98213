/*
 * Supplies Dagger's ISystemLogService binding by asking Router for that class under the
 * "/singleton" path with the injected Context, then casting the result.
 */
package com.ui.access.ui.device.details.intercom

import android.content.Context
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.router.Router
import dagger.Module
import dagger.Provides

@Module
class IntercomDetailsModule {

    @Provides
    fun provideSystemLogService(context: Context): ISystemLogService {
        return Router.getService(ISystemLogService::class.java, "/singleton", context) as ISystemLogService
    }
}
