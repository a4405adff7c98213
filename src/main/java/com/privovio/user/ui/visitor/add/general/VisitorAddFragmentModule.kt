/*
 * Hands out four services, each looked up from Router under the "/singleton" path for its
 * interface class and then cast to that type; a null or differently typed result makes the cast
 * throw.
 */
package com.privovio.user.ui.visitor.add.general

import android.content.Context

import com.privovio.baseservice.chooseresource.IChooseResourceService
import com.privovio.baseservice.chooseuser.ChooseUserService
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.baseservice.identification.IdentificationService
import com.privovio.router.Router

class VisitorAddFragmentModule {
    /**
     * The given Context is forwarded unchanged to the Router lookup.
     */
    fun provideIChooseResourceService(context: Context): IChooseResourceService =
        Router.getService(IChooseResourceService::class.java, "/singleton", context) as IChooseResourceService

    /**
     * Unlike the other three lookups, this one passes no Context to Router.
     */
    fun provideChooseUserService(): ChooseUserService =
        Router.getService(ChooseUserService::class.java, "/singleton") as ChooseUserService

    fun provideIDoorGroupService(context: Context): IDoorGroupService =
        Router.getService(IDoorGroupService::class.java, "/singleton", context) as IDoorGroupService

    fun provideIdentificationService(context: Context): IdentificationService =
        Router.getService(IdentificationService::class.java, "/singleton", context) as IdentificationService
}
