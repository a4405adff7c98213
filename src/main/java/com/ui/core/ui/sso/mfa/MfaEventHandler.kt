/*
 * Maps one MFA controller event to a navigation or sheet action that the caller supplies.
 * Expanding the methods sheet first returns to the primary MFA screen and then shows the sheet.
 * Collapsing only hides it, and a trusted-device start passes the auth response on.
 */
package com.ui.core.ui.sso.mfa

import androidx.navigation.NavHostController
import com.ui.core.ui.sso.UiSSO

internal fun handleMfaEvent(
    event: UiMFAController.Event,
    navController: NavHostController,
    primaryMfaScreen: MFARoutingDestination,
    showBottomSheet: () -> Unit,
    hideBottomSheet: () -> Unit,
    onStartTrustedDeviceFlow: (UiSSO.AuthResponse) -> Unit,
) {
    when (event) {
        is UiMFAController.Event.MethodsBottomSheet.Expand -> {
            // Pops down to the primary route and keeps it (inclusive is false), so the sheet opens
            // over that screen. If the route is not on the stack, nothing is popped.
            navController.popBackStack(primaryMfaScreen.route, false)
            showBottomSheet()
        }

        is UiMFAController.Event.MethodsBottomSheet.Collapse -> {
            hideBottomSheet()
        }

        is UiMFAController.Event.LostAccessBottomSheet -> {
            // Lost-access sheet events are handled by ModalSheet.
        }

        is UiMFAController.Event.TrustedDevice.StartFlow -> {
            onStartTrustedDeviceFlow(event.authResponse)
        }
    }
}
