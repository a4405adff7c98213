/*
 * Supplies a Fragment's property delegate for a Mavericks view model whose state is
 * AuthenticationSetUpState. When a delegated property is declared, provideDelegate passes the view
 * model class, the key lambda, the existing-view-model flag and the provider to the global
 * Mavericks delegate factory, and returns the Lazy it produces.
 */
package com.ui.access.ui.device.details.authentication

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ActivityViewModelDelegateProvider<VM : MavericksViewModel<AuthenticationSetUpState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, AuthenticationSetUpState>) -> VM,
    private val keyFactory: () -> String
) : MavericksDelegateProvider<Fragment, VM>() {

    override operator fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ActivityKeyFactory(keyFactory),
            AuthenticationSetUpState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
