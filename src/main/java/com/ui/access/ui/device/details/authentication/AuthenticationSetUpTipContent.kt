/*
 * Shows an expandable settings notification whose text comes from the tipRes string resource.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsNotification

class AuthenticationSetUpTipContent(
    private val tipRes: Int?,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        UiSettingsNotification(
            typeData = UiSettingsNotification.UiSettingsNotificationTypeData.Expandable(
                CommonString.Res(tipRes!!),
                CommonString.Str(""),
                CommonString.Str(""),
                CommonString.Str(""),
            ),
        )
    }
}
