/*
 * Builds the lazy Mavericks delegate for AccessDashboardViewModel in a fragment, with
 * AccessDashboardViewState as the state class. The key comes from ViewModelNameProvider, so it is
 * the JVM name of viewModelClassInlined rather than of viewModelClass. Two delegates given the
 * same inlined class resolve under the same key.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.main.dashboard

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@Suppress("UNUSED")
internal class FragmentViewModelDelegateProvider<T>(
    private val viewModelClass: KClass<AccessDashboardViewModel>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<AccessDashboardViewModel, AccessDashboardViewState>) -> AccessDashboardViewModel,
    private val viewModelClassInlined: KClass<*>
) : MavericksDelegateProvider<T, AccessDashboardViewModel>() where T : Fragment, T : MavericksView {

    override operator fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<AccessDashboardViewModel> {
        // Resolution happens on the first read of the property; existingViewModel and
        // viewModelProvider are forwarded unchanged to Mavericks.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ViewModelNameProvider(viewModelClassInlined),
            AccessDashboardViewState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
