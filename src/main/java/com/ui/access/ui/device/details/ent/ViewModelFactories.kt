/*
 * Supplies the Mavericks view model factory map keyed by view model class. It takes the map from
 * the application's injector component, and the cast throws if that component is not an
 * AccessComponent.
 */
package com.ui.access.ui.device.details.ent

import android.app.Application
import com.airbnb.mvrx.MavericksViewModel
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.library.inject.mvrx.AssistedViewModelFactory

internal object ViewModelFactories : (Application) -> Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>> {

    override fun invoke(application: Application): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>> {
        val accessComponent = AccessInjector.getComponent(application) as AccessComponent
        return accessComponent.viewModelFactories()
    }
}
