/*
 * Supplies the user-module component by building it on top of the base component.
 */
package com.privovio.user.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object UserInjector : AccessModuleInjector<UserComponent>() {
    override fun moduleInjector(daggerComponent: DaggerComponent): UserComponent {
        // The cast throws ClassCastException unless the component passed in is a BaseComponent.
        return DaggerUserComponent.builder().baseComponent(daggerComponent as BaseComponent).build()
    }
}
