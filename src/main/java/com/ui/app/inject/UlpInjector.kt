/*
 * Builds the feature's UlpComponent on demand from the shared application-level component.
 */
package com.ui.app.inject

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

/**
 * Class for dependency injection using DaggerComponent.
 */
object UlpInjector : AccessModuleInjector<UlpComponent>() {

    /**
     * The cast requires the passed DaggerComponent to be a BaseComponent; any other implementation
     * throws ClassCastException.
     */
    override fun moduleInjector(daggerComponent: DaggerComponent): UlpComponent {
        return DaggerUlpComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
