/*
 * Singleton that builds the identification component from the app-wide DaggerComponent, which it
 * casts to BaseComponent and passes as the dependency to the generated builder.
 */
package com.privovio.identification.inject

import androidx.annotation.Keep

import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent

@Keep
object IdentificationInjector: AccessModuleInjector<IdentificationComponent>() {
    override fun moduleInjector(daggerComponent: DaggerComponent): IdentificationComponent {
        return DaggerIdentificationComponent
                .builder()
                .baseComponent((daggerComponent as BaseComponent))
                .build()

    }
}
