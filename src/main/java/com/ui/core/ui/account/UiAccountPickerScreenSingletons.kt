/*
 * Holds composable lambdas that exist once, because they are vals on an object. Two of them render
 * UiAccountPickerScreen with the default-mode and edit-mode preview view models and a closeSheet
 * callback that does nothing. The third draws the filled minus icon at 20 dp, tinted with the
 * theme's red shade.
 */
package com.ui.core.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

internal object UiAccountPickerScreenSingletons {
    val defaultModePreview: @Composable () -> Unit = {
        UiAccountPickerScreen(
            vm = PreviewDefaultModeVm(),
            closeSheet = {},
        )
    }

    val editModePreview: @Composable () -> Unit = {
        UiAccountPickerScreen(
            vm = PreviewEditModeVm(),
            closeSheet = {},
        )
    }

    val minusIcon: @Composable () -> Unit = {
        Icon(
            icon = UiIcons.Minus_24_Filled,
            modifier = Modifier.size(20.dp),
            tint = UiTheme.colors.base.red._6,
        )
    }
}
