/*
 * Builds the business-layer Dagger component on top of the parent component that
 * AccessModuleInjector supplies.
 */
package com.privovio.basebusiness.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.basebusiness.inject.component.BusinessComponent
import com.privovio.basebusiness.inject.component.DaggerBusinessComponent

object BaseInjector : AccessModuleInjector<BusinessComponent>() {
    override fun moduleInjector(daggerComponent: DaggerComponent): BusinessComponent {
        // The cast throws ClassCastException unless the component passed in is a BaseComponent,
        // which the generated builder requires.
        return DaggerBusinessComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
