package com.privovio.user.ui.visitor.add.general

import android.content.Context

import com.privovio.baseservice.chooseresource.IChooseResourceService
import com.privovio.router.Router

class VisitorAddFragmentModule {
    /**
     * The cast throws if the router returns null or an object of another type.
     */
    fun provideIChooseResourceService(context: Context): IChooseResourceService =
        Router.getService(IChooseResourceService::class.java, "/singleton", context) as IChooseResourceService
}
