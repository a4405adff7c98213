package com.ui.core.ui.component.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.ui.core.ui.theme.UiTheme

/**
 * Shows [content] as a dialog: a bottom sheet in [UiDialog.Mode.BOTTOM], a card at the top of the
 * window in [UiDialog.Mode.TOP], a centred card otherwise. A tap outside, back or a swipe down
 * calls [onDismiss]; the caller removes the dialog from composition to close it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiDialog(
    mode: UiDialog.Mode = UiDialog.Mode.DEFAULT,
    background: Color = UiTheme.colors.surface.background,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    when (mode) {
        UiDialog.Mode.BOTTOM -> ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = background,
            scrimColor = UiTheme.colors.scrim,
            dragHandle = null,
            content = content,
        )

        UiDialog.Mode.DEFAULT, UiDialog.Mode.TOP -> Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = mode == UiDialog.Mode.DEFAULT),
        ) {
            Box(
                modifier = if (mode == UiDialog.Mode.TOP) Modifier.fillMaxSize() else Modifier,
                contentAlignment = Alignment.TopCenter,
            ) {
                Surface(
                    modifier = if (mode == UiDialog.Mode.TOP) {
                        Modifier.fillMaxWidth().padding(UiTheme.window.margin.h.default)
                    } else {
                        Modifier
                    },
                    shape = RoundedCornerShape(16.dp),
                    color = background,
                ) {
                    Column(content = content)
                }
            }
        }
    }
}
