/*
 * Draws the screen's toolbar with a back arrow, padded below the status bar.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.component.toolbar.UiToolbar

/**
 * The content for the toolbar.
 *
 * @param fragment [AuthenticationSetUpFragment] instance
 */
internal class ToolbarContent(
    private val fragment: AuthenticationSetUpFragment,
) {

    @Composable
    fun Content() {
        // Back does not just pop the screen: selectReturn returns the current settings with
        // RESULT_OK and finishes the activity.
        UiToolbar(
            title = fragment.getString(R.string.uum_two_step_authentication),
            navigation = UiToolbar.Navigation.Back,
            onNavigationClick = { fragment.selectReturn() },
            modifier = Modifier.statusBarsPadding(),
        )
    }
}
