/*
 * Builds a two-screen registration flow inside a Fragment. It first installs a view-model factory
 * whose default arguments fall back to the Fragment's own arguments, then hosts a nav graph that
 * starts on the registration screen. The registration screen reacts to an "editEmail" navigation
 * result and to the view model's account-created event, and that event pushes the email
 * verification screen. Both screens get their view models through vm, and the factory hands each
 * of them the same session view model that was passed in.
 */
package com.ui.core.ui.sso.register

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ui.core.ui.sso.SSOAccountVM
import com.ui.core.ui.sso.arch.routing.BaseViewRouter
import com.ui.core.ui.sso.arch.routing.Navigation
import com.ui.core.ui.sso.arch.routing.consumeNavigationResult
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.arch.vm.withVmFactoryProvider
import com.ui.core.ui.sso.register.verify.UiEmailVerifyLayout
import com.ui.core.ui.sso.register.verify.UiEmailVerifyVM
import com.ui.core.ui.theme.UiTheme

/**
 * Register flow hosted by a Fragment.
 *
 * Provides the view model factory (seeded with the Fragment arguments) and a nav graph
 * with the registration screen and the email verification screen.
 */
@Composable
fun Fragment.UiRegister(
    sessionVM: SSOAccountVM,
    hasToolbar: Boolean,
    isEntryPoint: Boolean,
    extraButtonLabel: String? = null,
    onExtraButtonClick: (() -> Unit)? = null,
) {
    withVmFactoryProvider(
        this,
        { owner, defaultArgs ->
            val initialArguments = arguments
            val application = requireActivity().application
            defaultArgs.apply {
                // Fragment arguments are copied only when the supplied defaults are empty, so any
                // non-empty defaults win outright and the two bundles are never merged key by key.
                // When the Fragment has no arguments, the defaults pass through unchanged.
                if (isEmpty() && initialArguments != null) {
                    putAll(initialArguments)
                }
            }.let {
                // Every view model requested inside this provider comes from this factory, which
                // receives the application, the shared session view model, the owner and the
                // resolved bundle.
                UiRegisterVMFactory(application, sessionVM, owner, it)
            }
        }
    ) {

        // The same route is given to Navigation and to NavHost as the start destination, so the
        // two always agree on where the flow begins.
        val destination = UiRegisterRouting.Destination.Registration.route
        Navigation(
            requireActivity(),
            { object : BaseViewRouter() {} },
            destination,
            navController = rememberNavController()
        ) { navController ->
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = UiTheme.colors.surface.background,
            ) {
                NavHost(navController = navController, startDestination = destination) {

                    /**
                     * Registration screen
                     */
                    composable(UiRegisterRouting.Destination.Registration.route) { entry ->

                        val registerVm = vm(UiRegisterVM::class.java, lifecycle = lifecycle)

                        // Only the presence of the "editEmail" result matters here; its String
                        // value is never read.
                        val passwordEntryRequest = entry.consumeNavigationResult<String>("editEmail")

                        if (passwordEntryRequest != null)
                            // This runs during composition, each time a non-null result is
                            // returned for the entry.
                            registerVm.onEditEmail()

                        UiRegisterLayout(
                            vm = registerVm,
                            hasToolbar = hasToolbar,
                            isEntryPoint = isEntryPoint,
                            extraButtonLabel = extraButtonLabel,
                            onExtraButtonClick = onExtraButtonClick
                        )

                        LaunchedEffect("register") {
                            sessionVM.tracesListener
                        }

                        DisposableEffect("register") {
                            onDispose {
                                sessionVM.tracesListener
                            }
                        }

                        /**
                         * Jump to Verification page
                         */
                        LaunchedEffect(navController) {
                            // The implicit receiver is the Fragment, so collection runs only while
                            // the Fragment is at least STARTED. It is cancelled when the Fragment
                            // stops and restarted when it returns, which keeps navigation from
                            // being called while the Fragment is in the background.
                            repeatOnLifecycle(Lifecycle.State.STARTED) {

                                registerVm.accountCreatedEvent.collect {
                                    // Each emission pushes the Verification route onto the back
                                    // stack, so two events would stack two verification screens.
                                    navController.navigate(UiRegisterRouting.Destination.Verification.route)
                                }
                            }
                        }
                    }

                    /**
                     * Email verification screen
                     */
                    composable(UiRegisterRouting.Destination.Verification.route) {

                        LaunchedEffect("verify") {
                            sessionVM.tracesListener
                        }

                        DisposableEffect("verify") {
                            onDispose {
                                sessionVM.tracesListener
                            }
                        }

                        // The verification screen builds its view model through the same factory
                        // provider as the registration screen.
                        UiEmailVerifyLayout(vm(UiEmailVerifyVM::class.java, lifecycle = lifecycle))
                    }
                }
            }
        }
    }
}
