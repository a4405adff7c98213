/*
 * Declares a Dagger component that depends on BaseComponent, can inject AccessModuleInjector
 * instances, and exposes ServerHolder.
 */
package com.privovio.basebusiness.inject.component

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.inject.AccessModuleInjector
import dagger.Component
import dagger.android.AndroidInjector

@Component(dependencies = arrayOf(BaseComponent::class))
interface BusinessComponent : AndroidInjector<AccessModuleInjector<BusinessComponent>>,
    DaggerComponent {
    /**
     * This component lists no modules, so ServerHolder must come from bindings that BaseComponent
     * exposes.
     */
    fun getServerHolder(): ServerHolder
}
