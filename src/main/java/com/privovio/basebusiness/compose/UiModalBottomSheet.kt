/*
 * Shows content in a modal bottom sheet that opens and closes with an animation as `visible`
 * changes, and reports `onDismissRequest` once for each time the sheet is shown. The sheet state
 * is a plain `BottomSheetState` in inspection mode and a remembered one otherwise. The `wasShow`
 * flag ties the two dismissal paths together: a user drag or back press is caught by the first
 * effect, and a caller setting `visible` to false goes through `animateClosed`.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.m3.BottomSheet
import com.dokar.sheets.m3.BottomSheetDefaults
import com.dokar.sheets.rememberBottomSheetState
import com.ui.core.ui.theme.UiTheme
import kotlinx.coroutines.launch

@Composable
fun UiModalBottomSheet(
    visible: Boolean,
    containerColor: Color = UiTheme.colors.base.neutral._2,
    showDragHandle: Boolean = false,
    shape: Shape = RoundedCornerShape(
        topStart = 12.dp,
        topEnd = 12.dp
    ),
    onDismissRequest: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit),
) {
    val show = visible
    // In inspection mode a new state is built on each composition, already at the target value, so
    // previews draw the expanded content without running an animation.
    val bottomSheetState = if (LocalInspectionMode.current) {
        /*for preview, when bottom sheet is expanded, content should be visible*/
        BottomSheetState(if (show) BottomSheetValue.Expanded else BottomSheetValue.Collapsed)
    } else {
        rememberBottomSheetState(if (show) BottomSheetValue.Expanded else BottomSheetValue.Collapsed)
    }
    /**
     * Set once the sheet has been visible and cleared when its dismissal is reported, so that dismissal is only
     * reported after the sheet was actually shown.
     */
    val wasShow = remember { mutableStateOf(show) }
    if (bottomSheetState.visible) {
        wasShow.value = true
    }
    // Keyed on both values so it reruns when the sheet hides by itself; for example, when visible
    // goes from true to false while wasShow is true, dismissal is reported once and the flag is
    // cleared.
    LaunchedEffect(bottomSheetState.visible, wasShow.value) {
        if (!bottomSheetState.visible && wasShow.value) {
            wasShow.value = false
            onDismissRequest()
        }
    }

    val scope = rememberCoroutineScope()

    // The sheet stays composed while `bottomSheetState.visible` is true, so the collapse animation
    // can finish after `show` has turned false.
    if (show || bottomSheetState.visible) {
        BottomSheet(
            state = bottomSheetState,
            modifier = Modifier.fillMaxAdaptiveWidth(),
            skipPeeked = true,
            shape = shape,
            backgroundColor = containerColor,
            behaviors = BottomSheetDefaults.dialogSheetBehaviors(
                extendsIntoNavigationBar = true,
                navigationBarColor = Color.Transparent
            ),
            showDragHandle = showDragHandle,
            dragHandle = {}
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }

    // The completion handler runs whether the collapse finishes or is cancelled, and the flag
    // check stops it from reporting dismissal a second time when the first effect has already done
    // so.
    val animateClosed = remember(bottomSheetState, wasShow.value) {
        {
            scope.launch { bottomSheetState.collapse(true) }
                .invokeOnCompletion {
                    if (!bottomSheetState.visible && wasShow.value) {
                        wasShow.value = false
                        onDismissRequest()
                    }
                }
        }
    }
    // A true `show` expands the sheet unless it is already visible or expanding, while a false one
    // collapses only a sheet that is open and has been shown.
    LaunchedEffect(show) {
        if (show) {
            scope.launch {
                if (!bottomSheetState.visible && !bottomSheetState.isExpanding) {
                    bottomSheetState.expand(true)
                }
            }
        } else if (bottomSheetState.visible && wasShow.value) {
            animateClosed()
        }
    }
}
