/*
 * Renders UiMFAAuthCodeLayout driven by the fixed-state PreviewAuthCodeVM.
 */
package com.ui.core.ui.sso.mfa.auth.code

import androidx.compose.runtime.Composable

@Composable
private fun PreviewAuthCodeLayout() {
    UiMFAAuthCodeLayout(
        vm = PreviewAuthCodeVM()
    )
}
