/*
 * Shows the account picker inside a modal bottom sheet whose visibility comes from the view
 * model's state flow. One view model serves both the sheet and the embedded picker screen. Swiping
 * the sheet away and closing from inside the picker both go through closeSheet.
 */
package com.ui.app.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ui.core.ui.account.UiAccountPickerScreen
import com.privovio.basebusiness.compose.UiModalBottomSheet
import kotlinx.coroutines.flow.StateFlow

object UiAccountPickerSheet {
    data class State(
        val visible: Boolean
    )

    interface VM : UiAccountPickerScreen.VM {
        fun state(): StateFlow<State>
        fun closeSheet()
    }
}

@Composable
internal fun UiAccountPickerSheet(vm: UiAccountPickerSheet.VM) {
    // Recomposes on each emission, so the sheet opens and closes as the view model's state
    // changes.
    val sheetState by vm.state().collectAsState()
    UiModalBottomSheet(
        visible = sheetState.visible,
        onDismissRequest = vm::closeSheet
    ) {
        Column(modifier = Modifier
            .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            UiAccountPickerScreen(vm = vm, closeSheet = { vm.closeSheet() })
        }
    }
}
