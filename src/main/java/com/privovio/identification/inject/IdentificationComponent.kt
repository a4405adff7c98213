/*
 * Lists what the identification module's graph hands out: the repository, view model factories
 * keyed by view model class, and a scopes validator. It injects an AccessModuleInjector typed to
 * this same component.
 */
package com.privovio.identification.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.identification.api.IdentificationRepository
import com.privovio.library.inject.mvrx.AssistedViewModelFactory

import dagger.android.AndroidInjector

interface IdentificationComponent : AndroidInjector<AccessModuleInjector<IdentificationComponent>>, DaggerComponent {

    val identificationRepository: IdentificationRepository

    /**
     * JvmSuppressWildcards drops the Java wildcard from the value type, so the signature matches
     * the factory map that Dagger binds.
     */
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, @JvmSuppressWildcards AssistedViewModelFactory<*, *>>

    val uniFiScopesValidator: UniFiScopesValidator
}
