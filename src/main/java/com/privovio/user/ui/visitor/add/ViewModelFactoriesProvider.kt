/*
 * Supplies the map from view-model classes to assisted factories by asking the user component
 * obtained from the application.
 */
package com.privovio.user.ui.visitor.add

import android.app.Application
import com.airbnb.mvrx.MavericksViewModel
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector

internal object ViewModelFactoriesProvider :
    ((Application) -> Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>) {
    override fun invoke(application: Application): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>> {
        // The component is looked up again on every call rather than cached here.
        val component = UserInjector.getComponent(application)
        return component.viewModelFactories()
    }
}
