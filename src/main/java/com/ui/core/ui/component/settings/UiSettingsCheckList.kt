/*
 * Stacks items as a vertical column of check rows, one UiSettingsCheck per item, with dividers
 * between them. Each Item supplies its row's icon, title, selection, enabled flag, info callback
 * and optional test id. A click on any row hands that item to onItemSelected. The list tracks no
 * selection itself, so any rule such as allowing only one selected item is left to the caller.
 */
package com.ui.core.ui.component.settings

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.util.stringPlain
import kotlinx.collections.immutable.ImmutableList

/**
 * Describes what one row needs; selected maps to the row's check mark.
 */
interface UiSettingsCheckList {
    interface Item {
        val icon: CommonDrawable?
        val title: CommonString
        val selected: Boolean
        val enabled: Boolean
        val onInfoClicked: (() -> Unit)?
        val testAutomationId: String?
    }
}

/**
 * The generic T lets onItemSelected receive the caller's own item type without casting.
 */
@Composable
fun <T : UiSettingsCheckList.Item> UiSettingsCheckList(
    modifier: Modifier = Modifier,
    items: ImmutableList<T>,
    onItemSelected: (T) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A divider goes only before rows after the first, so three items get two dividers and an
        // empty list leaves an empty column.
        items.forEachIndexed { i, item ->
            if (i != 0) {
                UiSettingsCardDivider()
            }
            // The toggled Boolean is ignored, so clicking an already selected row still calls
            // onItemSelected with that item.
            UiSettingsCheck(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { modifier ->
                        val testAutomationId = item.testAutomationId
                        // The item's test id is applied only when present; otherwise the modifier
                        // passes on unchanged.
                        if (testAutomationId != null) {
                            modifier.testAutomationId(
                                id = testAutomationId,
                                selected = item.selected
                            )
                        } else {
                            modifier
                        }
                    },
                title = stringPlain(item.title),
                icon = item.icon,
                checked = item.selected,
                onInfoClicked = item.onInfoClicked,
                onCheckedChange = { onItemSelected(item) },
                enabled = item.enabled,
            )
        }
    }
}
