package com.ui.core.ui.sso.mfa

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ui.core.ui.sso.SSOAccountVM
import com.ui.core.ui.sso.UiSSO
import com.ui.core.ui.theme.UiTheme
import kotlinx.coroutines.launch

/**
 * UiMFANavContent hosts the MFA verification flow.
 *
 * Its responsibilities include:
 * 1. Creating a NavController dedicated to the modal bottom sheet.
 * 2. Rendering the primary MFA screen.
 * 3. Handling the state and presentation of the modal bottom sheet.
 * 4. Running the SSO session effects and MFA routing.
 *
 * @param navController The NavController used for MFA routing.
 * @param sessionVM The ViewModel managing the single sign-on session state.
 * @param mfaController The UiMFAController instance for driving MFA routing logic.
 * @param primaryMfaScreen The initial screen to display when MFA verification starts.
 * @param onStartTrustedDeviceFlow A callback to initiate the trusted device registration flow.
 * @param fragment The host fragment, providing context.
 * @param modalPrimaryScreen The initial screen to display within the modal bottom sheet.
 */
@Composable
internal fun UiMFANavContent(
    navController: NavHostController,
    sessionVM: SSOAccountVM,
    mfaController: UiMFAController,
    primaryMfaScreen: MFARoutingDestination,
    onStartTrustedDeviceFlow: (UiSSO.AuthResponse) -> Unit,
    fragment: Fragment,
    modalPrimaryScreen: MFARoutingDestination
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = UiTheme.colors.surface.background,
    ) {
        /**
         * NavController dedicated to the modal bottom sheet's navigation.
         */
        val modalNavController = rememberNavController()

        /**
         * Controls the visibility and animation of the modal bottom sheet.
         */
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { newState -> newState != SheetValue.PartiallyExpanded })

        /**
         * CoroutineScope for managing the asynchronous animation (show/hide) of the sheet.
         */
        val cScope = rememberCoroutineScope()

        /**
         * State to track if the modal bottom sheet is currently displayed.
         */
        val showAdditionalUi = rememberSaveable { mutableStateOf(false) }

        // Only sets the flag. The sheet animates in when ModalBottomSheet enters composition.
        val showSheet = { showAdditionalUi.value = true }

        // Function to hide the sheet and manage state cleanup upon completion.
        val hideSheet: () -> Unit = {
            cScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                // hide() can be cancelled before it finishes, for example by a new show or a drag.
                // The flag is cleared only once the sheet is fully hidden, so the sheet leaves
                // composition after its exit animation and never while it is still on screen.
                if (!bottomSheetState.isVisible) {
                    showAdditionalUi.value = false
                }
            }
        }

        LaunchedEffect("mfa") {
            sessionVM.tracesListener
        }

        DisposableEffect("mfa") {
            onDispose {
                sessionVM.tracesListener
            }
        }

        /**
         * Launches MFA routing logic for the current MFAController.
         */
        LaunchedEffect(mfaController) {
            // Keyed on mfaController, so routing restarts only when a different controller
            // instance is passed in. It is cancelled when this content leaves composition.
            mfaRouting(
                mfaController = mfaController, navController = navController,
                primaryMfaScreen = primaryMfaScreen, showSheet = showSheet,
                hideSheet = hideSheet,
                onStartTrustedDeviceFlow = onStartTrustedDeviceFlow
            )
        }

        /**
         * Conditionally displays the modal bottom sheet.
         */
        if (showAdditionalUi.value) {
            // Composed only while the saved flag is true. Because the flag survives recreation, an
            // open sheet is shown again after a configuration change.
            ModalBottomSheet(
                containerColor = UiTheme.colors.surface.background,
                onDismissRequest = hideSheet, // Handle back press/dismiss
                sheetState = bottomSheetState, // Use the controlled state
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                dragHandle = { BottomSheetDefaults.DragHandle() },
            ) {
                // Uses its own modalNavController, so navigation inside the sheet never alters the
                // main MFA back stack.
                modalSheetContent(
                    fragment = fragment, modalPrimaryScreen = modalPrimaryScreen,
                    modalNavController = modalNavController,
                    hideSheet = hideSheet,
                    mfaController = mfaController
                )
            }
        }

        /**
         * Renders the main content of the MFA flow host.
         */
        MainContent(
            activity = fragment.requireActivity(),
            mfaPrimaryRoute = primaryMfaScreen.route
        )
        // Enabled only while the sheet is shown, so back closes the sheet through the same
        // animated path as a dismiss. Otherwise, back falls through to the host's normal handling.
        BackHandler(enabled = showAdditionalUi.value) { hideSheet() }
    }
}
