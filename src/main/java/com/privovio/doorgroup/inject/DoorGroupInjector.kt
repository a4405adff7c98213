/*
 * Singleton that builds the door group component from a supplied DaggerComponent, casting it to
 * BaseComponent, so any other component kind throws ClassCastException.
 */
package com.privovio.doorgroup.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.BaseModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object DoorGroupInjector: BaseModuleInjector<DoorGroupComponent>() {
    override fun moduleInjector(daggerComponent: DaggerComponent): DoorGroupComponent {
        return DaggerDoorGroupComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
