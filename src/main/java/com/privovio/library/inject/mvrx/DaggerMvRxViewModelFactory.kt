package com.privovio.library.inject.mvrx

import android.app.Application
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.ViewModelContext

/**
 * A view model's companion: Mavericks asks it for the view model, and it builds the view model
 * with the factory that the module's Dagger component keeps for viewModelClass.
 */
open class DaggerMvRxViewModelFactory<VM : MavericksViewModel<S>, S : MvRxState>(
    private val viewModelClass: Class<out MavericksViewModel<S>>,
    private val viewModelFactories: (Application) -> Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
) : MavericksViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val factory = viewModelFactories(viewModelContext.app())[viewModelClass]
            ?: throw IllegalStateException("No AssistedViewModelFactory for ${viewModelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return (factory as AssistedViewModelFactory<VM, S>).create(state)
    }
}
