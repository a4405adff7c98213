/*
 * Builds this module's Dagger component on top of the app-wide component. That component must be a
 * BaseComponent, or the cast throws ClassCastException.
 */
package com.ui.chooseresource.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

object ChooseResourceInjector : AccessModuleInjector<ChooseResourceComponent>() {

    override fun moduleInjector(daggerComponent: DaggerComponent): ChooseResourceComponent =
        DaggerChooseResourceComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()

}
