/*
 * Dagger component for the choose-resource module. It exposes the repository and the map from
 * Mavericks view-model class to assisted factory, and it injects the module's
 * AccessModuleInjector.
 */
package com.ui.chooseresource.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.chooseresource.api.ChooseResourceRepository
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import dagger.android.AndroidInjector

interface ChooseResourceComponent :
    AndroidInjector<AccessModuleInjector<ChooseResourceComponent>>,
    DaggerComponent {

    val chooseResourceRepository: ChooseResourceRepository

    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>

}
