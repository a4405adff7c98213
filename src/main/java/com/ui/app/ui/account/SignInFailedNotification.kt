package com.ui.app.ui.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.access.app.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsNotification
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme

/**
 * The notification for SignInFailed
 */
internal val signInFailedNotification: @Composable AnimatedVisibilityScope.() -> Unit = {
    UiSettingsNotification(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(UiTheme.colors.surface.content, RoundedCornerShape(UiTheme.shapes.corner.card))
                .testAutomationId("signInFailedNotification"),
        typeData =
            UiSettingsNotification.UiSettingsNotificationTypeData.Default(
                text = CommonString.Res(R.string.auth_code_scanner_failed_info),
            ),
    )
}
