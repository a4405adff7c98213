/*
 * Fetches or creates a DoubleBadgeState view model scoped to the fragment's host activity rather
 * than the fragment itself. The same class and key within one activity therefore resolve to one
 * shared instance. Its function type matches the provider that ActivityViewModelDelegateProvider
 * forwards.
 */
package com.ui.access.ui.device.details.doublebadge

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ActivityViewModelFactory(
    private val viewModelClass: KClass<MavericksViewModel<DoubleBadgeState>>,
    private val fragment: Fragment,
    private val keyFactory: () -> kotlin.String,
) : (MavericksStateFactory<MavericksViewModel<DoubleBadgeState>, DoubleBadgeState>) -> MavericksViewModel<DoubleBadgeState> {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<DoubleBadgeState>, DoubleBadgeState>): MavericksViewModel<DoubleBadgeState> {
        // requireActivity throws if the fragment is not attached, so invoke must run only after
        // attachment. The fragment's arguments go into the context for building initial state.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = DoubleBadgeState::class.java,
            viewModelContext = ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            key = keyFactory(),
            initialStateFactory = stateFactory
        )
    }
}
