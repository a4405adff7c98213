package com.ui.access.ui.device.details.authentication

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * Associates a viewModel with the Activity that hosts the fragment that called this
 */
internal fun <VM : MavericksViewModel<AuthenticationSetUpState>> activityViewModelProvider(
    viewModelClass: KClass<VM>,
    fragment: Fragment,
    keyFactory: () -> String
): (MavericksStateFactory<VM, AuthenticationSetUpState>) -> VM =
    { stateFactory ->
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = AuthenticationSetUpState::class.java,
            viewModelContext = ActivityViewModelContext(
                fragment.requireActivity(),
                args = fragment._fragmentArgsProvider()
            ),
            key = keyFactory(),
            initialStateFactory = stateFactory
        )
    }
