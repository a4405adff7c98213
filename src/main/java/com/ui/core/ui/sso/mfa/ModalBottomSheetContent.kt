/*
 * Fills the modal bottom sheet's column by passing the fragment's activity, the modal primary
 * route, the sheet's nav controller and the controller to ModalSheet.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController

@Composable
internal fun ColumnScope.ModalBottomSheetContent(
    fragment: Fragment,
    modalPrimaryScreen: MFARoutingDestination,
    bottomSheetNavController: NavHostController,
    hideBottomSheet: () -> Unit,
    mfaController: UiMFAController,
) {
    // requireActivity throws IllegalStateException while the fragment is detached.
    val activity = fragment.requireActivity()
    ModalSheet(
        activity,
        modalPrimaryScreen.route,
        bottomSheetNavController,
        hideBottomSheet,
        mfaController,
    )
}
