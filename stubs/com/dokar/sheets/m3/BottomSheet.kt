// Stand-in for io.github.dokar3:sheets-m3 (not served by Maven Central): a modal bottom sheet shown
// in a dialog while its state is visible; tapping outside or Back collapses it.
package com.dokar.sheets.m3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.launch

/**
 * How the dialog that holds the sheet behaves.
 */
class DialogSheetBehaviors(
    val extendsIntoNavigationBar: Boolean,
    val navigationBarColor: Color,
    val dismissOnClickOutside: Boolean,
    val dismissOnBackPress: Boolean
)

object BottomSheetDefaults {
    fun dialogSheetBehaviors(
        extendsIntoNavigationBar: Boolean = false,
        navigationBarColor: Color = Color.Unspecified,
        dismissOnClickOutside: Boolean = true,
        dismissOnBackPress: Boolean = true
    ) = DialogSheetBehaviors(extendsIntoNavigationBar, navigationBarColor, dismissOnClickOutside, dismissOnBackPress)
}

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    skipPeeked: Boolean = false,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.White,
    behaviors: DialogSheetBehaviors = BottomSheetDefaults.dialogSheetBehaviors(),
    showDragHandle: Boolean = true,
    dragHandle: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    if (!state.visible) return
    val scope = rememberCoroutineScope()
    val collapse = { scope.launch { state.collapse(true) }; Unit }
    Dialog(
        onDismissRequest = { if (behaviors.dismissOnBackPress) collapse() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { if (behaviors.dismissOnClickOutside) collapse() },
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {}
            ) {
                if (showDragHandle) dragHandle()
                content()
            }
        }
    }
}
