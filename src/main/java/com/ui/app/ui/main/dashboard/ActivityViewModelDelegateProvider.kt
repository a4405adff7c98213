/*
 * Builds a lazily resolved Mavericks view model delegate for a fragment whose view model state is
 * fixed to MainPlayerViewState. provideDelegate hands the view model class, key source, state
 * class, existing-instance flag and provider lambda to the Mavericks delegate factory, which
 * resolves the view model when the property is first read.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.main.dashboard

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.ui.app.ui.main.MainPlayerViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@Suppress("UNUSED")
internal class ActivityViewModelDelegateProvider<T, VM : MavericksViewModel<MainPlayerViewState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, MainPlayerViewState>) -> VM,
    private val keyFactory: () -> String
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {

    override operator fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key is not computed here: the delegate calls keyFactory itself when it needs a key,
        // so the value is taken at resolve time.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { keyFactory() },
            MainPlayerViewState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
