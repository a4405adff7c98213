/*
 * Fetches the access service from the Router under "/singleton"; the unchecked cast throws if
 * another type comes back.
 */
package com.ui.app.ui.main

import android.content.Context
import com.privovio.baseservice.access.IAccessService
import com.privovio.router.Router

class MainModule {

    fun provideAccessService(context: Context): IAccessService {
        return Router.getService(IAccessService::class.java, "/singleton", context) as IAccessService
    }
}
