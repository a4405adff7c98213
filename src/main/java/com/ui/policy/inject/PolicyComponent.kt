/*
 * Declares the Dagger component for the policy module. It injects through AccessModuleInjector and
 * exposes two things: the map of Mavericks view model factories and the PolicyRepository that
 * services read from it.
 */
package com.ui.policy.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.component.inject.DaggerComponent
import com.ui.policy.api.PolicyRepository
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import dagger.android.AndroidInjector

interface PolicyComponent : AndroidInjector<AccessModuleInjector<PolicyComponent>>, DaggerComponent {

    fun viewModelFactories(): MutableMap<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>

    val policyRepository: PolicyRepository
}
