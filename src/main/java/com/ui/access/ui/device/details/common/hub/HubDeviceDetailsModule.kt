/*
 * Returns an ISystemLogService that Router looks up under the "/singleton" path, holding no
 * reference of its own.
 */
package com.ui.access.ui.device.details.common.hub

import android.content.Context
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.router.Router

class HubDeviceDetailsModule {

    fun provideSystemLogService(context: Context): ISystemLogService {
        // Each call repeats the Router lookup with the given context.
        return Router.getService(ISystemLogService::class.java, "/singleton", context)
    }
}
