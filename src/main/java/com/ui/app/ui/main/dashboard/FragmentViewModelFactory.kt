/*
 * Supplies AccessDashboardViewModel instances to Mavericks for a fragment by calling
 * MavericksViewModelProvider.get with a fragment-scoped context. That context is built from the
 * fragment's activity, its arguments and the fragment itself. The lookup key is the JVM name of
 * viewModelClassInlined, the same string ViewModelNameProvider returns, and stateFactory builds
 * the initial state.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.main.dashboard

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class FragmentViewModelFactory(
    private val viewModelClass: KClass<AccessDashboardViewModel>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<*>
) : (MavericksStateFactory<AccessDashboardViewModel, AccessDashboardViewState>) -> AccessDashboardViewModel {
    override operator fun invoke(
        stateFactory: MavericksStateFactory<AccessDashboardViewModel, AccessDashboardViewState>
    ): AccessDashboardViewModel {
        // requireActivity throws if the fragment is not attached, so invoke may run only while it
        // is.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = AccessDashboardViewState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }
}
