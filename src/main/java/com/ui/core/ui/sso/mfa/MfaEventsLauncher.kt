/*
 * Collects the controller's event flow in the receiver scope and hands each event, with the given
 * callbacks, to handleMfaEvent. Collection lasts as long as the scope.
 */
package com.ui.core.ui.sso.mfa

import androidx.navigation.NavHostController
import com.ui.core.ui.sso.UiSSO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CoroutineScope.launchMfaEvents(
    mfaController: UiMFAController,
    navController: NavHostController,
    primaryMfaScreen: MFARoutingDestination,
    showBottomSheet: () -> Unit,
    hideBottomSheet: () -> Unit,
    onStartTrustedDeviceFlow: (UiSSO.AuthResponse) -> Unit,
) {
    mfaController.events.onEach { event ->
        handleMfaEvent(
            event = event,
            navController = navController,
            primaryMfaScreen = primaryMfaScreen,
            showBottomSheet = showBottomSheet,
            hideBottomSheet = hideBottomSheet,
            onStartTrustedDeviceFlow = onStartTrustedDeviceFlow,
        )
    }.launchIn(this)
}
