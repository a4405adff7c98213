/*
 * Supplies the system log service to injection by looking it up through the Router.
 */
package com.privovio.user.ui.visitor.details

import android.content.Context
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.router.Router
import dagger.Module
import dagger.Provides

@Module
class VisitorDetailsModule {
    @Provides
    fun provideSystemlogService(context: Context): ISystemLogService {
        // The lookup returns a general service reference, so it is cast to ISystemLogService; the
        // cast throws if some other type comes back.
        return Router.getService(
            ISystemLogService::class.java,
            "/singleton",
            context
        ) as ISystemLogService
    }
}
