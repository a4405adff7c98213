/*
 * Toolbar close and cancel both emit the same Collapse event to the controller, while
 * create-account only runs the callback given to the constructor.
 */
package com.ui.core.ui.sso.mfa.accesslost

import com.ui.core.ui.sso.mfa.UiMFAController

class LostAccountAccessVMImpl(
    private val activityController: UiMFAController,
    private val onCreateAccountClicked: () -> Unit,
) : LostAccountAccessVM() {

    override suspend fun onToolbarNavigationClicked() {
        activityController.emit(UiMFAController.Event.LostAccessBottomSheet.Collapse)
    }

    override suspend fun onCancelClicked() {
        activityController.emit(UiMFAController.Event.LostAccessBottomSheet.Collapse)
    }

    /**
     * The callback is not a suspend function, so nothing is awaited here.
     */
    override suspend fun onCreateAccountClicked() {
        onCreateAccountClicked.invoke()
    }
}
