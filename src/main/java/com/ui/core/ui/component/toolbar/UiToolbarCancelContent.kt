/*
 * Builds a toolbar with a long title, a Cancel text as its navigation item, and a third row filled
 * by UiToolbarThirdRowContent.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.runtime.Composable
import com.ui.core.ui.common.CommonString

@Composable
internal fun UiToolbarCancelContent() {
    UiToolbar(
        title = "Very Long Toolbar Title Little more",
        navigationItem = UiToolbar.Navigation.Custom.Text(
            text = CommonString.Str("Cancel"),
        ),
        thirdRow = {
            UiToolbarThirdRowContent()
        }
    )
}
