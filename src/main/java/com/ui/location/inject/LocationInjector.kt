/*
 * Builds the location component from a host DaggerComponent; the cast throws ClassCastException
 * unless the host is a BaseComponent.
 */
package com.ui.location.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object LocationInjector : AccessModuleInjector<LocationComponent>() {
    override fun moduleInjector(daggerComponent: DaggerComponent): LocationComponent {
        return DaggerLocationComponent.builder().baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
