package com.ui.access.ui.device.details.authentication

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.core.ui.component.layout.UiColumnWithDividers

/**
 * The content for the card.
 *
 * @param fragment [AuthenticationSetUpFragment] instance
 * @param enableState whether the two factor authentication is enabled
 * @param canEdit whether the user have the permission to edit the setting
 * @param timeOutState the time out state
 */
internal class CardContent(
    private val fragment: AuthenticationSetUpFragment,
    private val enableState: Boolean,
    private val canEdit: Boolean,
    private val timeOutState: Int,
) {

    @Composable
    fun BoxScope.Content() {
        UiColumnWithDividers(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Content is an extension on UiColumnWithDividersScope, so with(...) is needed to call
            // it from inside the column's scope.
            with(ColumnContent(fragment, enableState, canEdit, timeOutState)) { Content() }
        }
    }
}
