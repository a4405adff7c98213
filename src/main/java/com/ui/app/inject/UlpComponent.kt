/*
 * Declares the feature-scoped Dagger component that joins the tools and Ulp modules with a
 * BaseComponent dependency and also acts as a DaggerComponent.
 */
package com.ui.app.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import dagger.Component
import dagger.android.AndroidInjector

@FeatureInjectScope
@Component(
    modules = [BaseInjectToolsModule::class, UlpModule::class],
    dependencies = [BaseComponent::class]
)
interface UlpComponent : AndroidInjector<AccessModuleInjector<UlpComponent>>, DaggerComponent {

    /**
     * Exposes the multibound map from each Mavericks view model class to the assisted factory that
     * creates it.
     */
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, @JvmSuppressWildcards AssistedViewModelFactory<*, *>>
}
