package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.component.layout.UiColumnWithDividersScope
import com.ui.core.ui.component.settings.UiSettingsToggle

/**
 * The content for the column.
 *
 * @param fragment [AuthenticationSetUpFragment] instance
 * @param enableState whether the two factor authentication is enabled
 * @param canEdit whether the user have the permission to edit the setting
 * @param timeOutState the time out state
 */
internal class ColumnContent(
    private val fragment: AuthenticationSetUpFragment,
    private val enableState: Boolean,
    private val canEdit: Boolean,
    private val timeOutState: Int,
) {
    @Composable
    fun UiColumnWithDividersScope.Content() {
        // checked follows enableState, so a click only asks the view model to change the value.
        // The switch shows the change once enableState itself changes.
        UiSettingsToggle(
            title = fragment.getString(R.string.uum_two_step_authentication),
            checked = enableState,
            onCheckedChange = { needChangeToEnabled ->
                fragment.viewModel.updateEnable(needChangeToEnabled)

            },
            enabled = canEdit,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        // The time-limit row is shown only while two-step authentication is enabled. It takes the
        // same canEdit, so it is disabled whenever the toggle is.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            visible = enableState
        ) {
            TimeOutSettingContent(timeOutState, fragment, canEdit).Content()
        }
    }
}
