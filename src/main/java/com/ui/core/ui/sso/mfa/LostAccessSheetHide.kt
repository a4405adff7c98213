/*
 * Hides the sheet through SheetState.hide, suspending the caller while it runs.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.material3.SheetState

internal suspend fun SheetState.hideLostAccessSheet() {
    hide()
}
