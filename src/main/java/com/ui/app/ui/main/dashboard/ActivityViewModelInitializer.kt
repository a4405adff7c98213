/*
 * Supplies a Mavericks view model scoped to the fragment's host activity, with state type
 * MainPlayerViewState. When invoked with a state factory, it asks MavericksViewModelProvider for
 * the instance stored under the key from keyFactory. Fragments that pass the same class and key
 * therefore share one view model.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.main.dashboard

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.ui.app.ui.main.MainPlayerViewState
import kotlin.reflect.KClass

internal class ActivityViewModelInitializer<VM : MavericksViewModel<MainPlayerViewState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val keyFactory: () -> String
) : Function1<MavericksStateFactory<VM, MainPlayerViewState>, VM> {
    /**
     * requireActivity throws if the fragment is not attached, so this must run only while it is
     * attached.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, MainPlayerViewState>): VM =
        MavericksViewModelProvider.get(
            viewModelClass.java,
            MainPlayerViewState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment.`_fragmentArgsProvider`()
            ),
            keyFactory(),
            initialStateFactory = stateFactory
        )
}
