package com.privovio.basebusiness

import com.privovio.basebusiness.initializers.AppInitializers
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.basebusiness.inject.component.DaggerBaseComponent
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.PermanentPreference
import com.privovio.basebusiness.unifi.UCoreStorage
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater
import com.privovio.library.BaseApplication

/**
 * Builds the app-wide [BaseComponent] before the modules' hooks run, lets the subclass inject
 * itself from it, then runs every [com.privovio.basebusiness.base.AppInitializer].
 */
abstract class BaseBusinessApplication : BaseApplication() {

    var component: BaseComponent? = null
        private set

    lateinit var appInitializers: AppInitializers

    lateinit var deviceScanner: DeviceScanner

    internal lateinit var uidbUpdater: UiDBUpdater.Impl

    lateinit var appPreference: AppPreference

    lateinit var permanentPreference: PermanentPreference

    lateinit var uCoreStorage: UCoreStorage

    abstract fun inject(component: BaseComponent?)

    override fun onAppCreate() {
        super.onAppCreate()
        val baseComponent = DaggerBaseComponent.builder()
            .application(this)
            .build()
        component = baseComponent
        inject(baseComponent)
        appInitializers.init(this)
    }

    override fun debugMavericks(): Boolean = false
}
