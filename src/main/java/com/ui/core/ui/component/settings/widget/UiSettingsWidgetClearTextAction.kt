package com.ui.core.ui.component.settings.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

/**
 * The clear button at the end of a settings text field, shown while [visible]; a click on it
 * calls [onClearText].
 */
@Composable
fun UiSettingsWidgetClearTextAction(
    visible: Boolean,
    onClearText: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Icon(
            icon = UiIcons.CloseWithCircle_24_Filled,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(20.dp)
                .roundedClickable(onClick = onClearText),
            tint = UiTheme.colors.icon.neutral.copy(alpha = LocalContentAlpha.current),
        )
    }
}
