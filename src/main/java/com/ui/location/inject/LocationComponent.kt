/*
 * Defines the root Dagger component of the location feature: it takes bindings from BaseComponent
 * as a dependency and combines five modules. It then exposes the view-model factory map and both
 * repositories to code outside the graph.
 */
package com.ui.location.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.component.inject.DaggerComponent
import com.ui.location.api.DoorGroupRepository
import com.ui.location.api.LocationRepository
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.library.inject.mvrx.AssistedViewModelFactory

import dagger.Component
import dagger.android.AndroidInjector

@Component(
    dependencies = [BaseComponent::class],
    modules = [
        LocationModule::class,
        LocationActivityModule::class,
        LocationFragmentModule::class,
        EmptyLocationModule::class,
        RestfulAPIModule::class
    ]
)
interface LocationComponent : AndroidInjector<AccessModuleInjector<LocationComponent>>,
    DaggerComponent {

    /**
     * Keyed by view-model class, so a lookup only succeeds with the exact class registered in the
     * modules.
     */
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>

    fun getLocationRepository(): LocationRepository

    fun getDoorGroupRepository(): DoorGroupRepository

}
