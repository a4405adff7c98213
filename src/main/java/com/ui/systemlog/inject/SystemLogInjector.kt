/*
 * Supplies the system-log module's component by building it on top of a shared base component.
 */
package com.ui.systemlog.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object SystemLogInjector : AccessModuleInjector<SystemLogComponent>() {

    override fun moduleInjector(daggerComponent: DaggerComponent): SystemLogComponent {
        // The cast throws ClassCastException when the given component is not a BaseComponent.
        return DaggerSystemLogComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
