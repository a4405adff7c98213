/*
 * Builds the access module's Dagger component on top of the application-wide component.
 */
package com.ui.access.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object AccessInjector : AccessModuleInjector<AccessComponent>() {

    /**
     * The argument must actually be a BaseComponent, otherwise the cast throws ClassCastException
     * before any build happens.
     */
    override fun moduleInjector(daggerComponent: DaggerComponent): AccessComponent {
        return DaggerAccessComponent.builder()
                .baseComponent(daggerComponent as BaseComponent)
                .build()
    }
}
