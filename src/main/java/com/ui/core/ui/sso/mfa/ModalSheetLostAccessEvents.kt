/*
 * Turns a lost-access sheet event into a callback: Expand calls the show callback and Collapse
 * calls the hide callback.
 */
package com.ui.core.ui.sso.mfa

internal fun handleLostAccessSheetEvent(
    sheet: UiMFAController.Event.LostAccessBottomSheet,
    showLostAccessSheet: () -> Unit,
    hideLostAccessSheet: () -> Unit,
) {
    when (sheet) {
        is UiMFAController.Event.LostAccessBottomSheet.Expand -> showLostAccessSheet()
        is UiMFAController.Event.LostAccessBottomSheet.Collapse -> hideLostAccessSheet()
    }
}
