/*
 * Shows the authentication time limit as a settings button and, on click, opens the select-check
 * screen with three time options. The current time-out in seconds picks both the summary text and
 * the preselected index. The chosen index comes back to
 * AuthenticationSetUpFragment.onActivityResult under request code 16, which turns it back into
 * seconds and updates the view model.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.access.R
import com.ui.core.ui.component.settings.UiSettingsButton
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.router.Router

/**
 * The content for the second factor code timeout setting.
 *
 * @param timeOutState the time out state
 * @param fragment [AuthenticationSetUpFragment] instance
 * @param canEdit whether the user have the permission to edit the setting
 */
internal class TimeOutSettingContent(
    private val timeOutState: Int,
    private val fragment: AuthenticationSetUpFragment,
    private val canEdit: Boolean,
) {
    @Composable
    fun Content() {
        // Maps seconds to picker index and label, the inverse of the table in onActivityResult;
        // any other value, such as 25, shows as 10 seconds with index 0.
        val (index, timeOutResId) = when (timeOutState) {
            20 -> 1 to R.string.uum_20_seconds
            30 -> 2 to R.string.uum_30_seconds
            else -> 0 to R.string.uum_10_seconds
        }
        // Disabled when canEdit is false; the order of selectItemTexts must match the index
        // mapping above and in onActivityResult.
        UiSettingsButton(
            text = fragment.getString(R.string.uum_authentication_time_limit),
            summary = fragment.getString(timeOutResId),
            onClick = {
                Router.build("/basebusiness/select/check")
                    .with(
                        "mavericks:arg",
                        SelectCheckArg(
                            title = fragment.getString(
                                R.string.uum_authentication_time_limit
                            ),
                            selectItemIndex = index,
                            selectItemTexts = listOf(
                                fragment.getString(R.string.uum_10_seconds),
                                fragment.getString(R.string.uum_20_seconds),
                                fragment.getString(R.string.uum_30_seconds)
                            )
                        )
                    )
                    .requestCode(16)
                    .go(fragment)
            },
            enabled = canEdit,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}
