/*
 * Draws a full-screen floor picker: a toolbar with a back button and a select-all or deselect-all
 * toggle, then either an empty placeholder or a card-styled scrolling list of checkbox rows. The
 * panel keeps no selection of its own. It reads the floors, the selected ids and the all-selected
 * flag from FloorsState, and passes every tap out through FloorsCallbacks or navigationClicked. A
 * checkbox or the toggle label changes only when the caller supplies a new state. When callbacks
 * or navigationClicked is null, the matching taps do nothing.
 */
package com.ui.policy.ui.schedule.leave.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.divider.UiDividerHorizontal
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarActionButton
import com.ui.core.ui.component.util.closeKeyboardOnTouchOnNotFocusable
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.theme.UiTheme
import com.ui.policy.R
import com.ui.policy.ui.schedule.leave.FloorsState
import com.privovio.basebusiness.compose.AccessSettingsCheckbox
import com.privovio.basebusiness.compose.EmptyContent
import com.privovio.basebusiness.ui.compose.AccessTheme

@Composable
fun FloorsPanel(
    navigationClicked: (() -> Unit)? = null,
    state: FloorsState = FloorsState(),
    callbacks: FloorsCallbacks? = null,
) {
    AccessTheme {
        Column(
            modifier = Modifier
                .background(UiTheme.colors.surface.background)
                .systemBarsPadding()
                .imePadding()
                .fillMaxSize()
                .closeKeyboardOnTouchOnNotFocusable(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The default horizontal window margin, used below as the side padding of the floor
            // card.
            val h = UiTheme.window.margin.h.default
            // The action label shows "deselect all" when state.isAllSelected is true and "select
            // all" otherwise. The button always reports the same callback, so the caller must
            // decide what the tap means from its own state.
            UiToolbar(
                modifier = Modifier.fillMaxWidth(),
                title = "" + stringResource(R.string.uum_apply_floors),
                navigation = UiToolbar.Navigation.Back,
                onNavigationClick = {
                    navigationClicked?.invoke()
                },
                actions = {
                    UiToolbarActionButton(
                        text = "" + if (state.isAllSelected) stringResource(R.string.uum_deselect_all) else stringResource(R.string.uum_select_all),
                        enabled = true,
                        loading = false,
                    ) {
                        // Only reports the tap; the panel does not change selectIds itself.
                        callbacks?.onSelectAllClicked()
                    }
                },
            )

            val floors = state.floors
            // With no floors, only the toolbar and the EmptyContent placeholder appear; the spacer
            // and the card are skipped.
            if (floors.isEmpty()) EmptyContent()
            else
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(6.dp))
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = h)
                            .fillMaxWidth()
                            .uiCard()
                    ) {
                        // Read once outside the item lambda, then checked for each row by id.
                        val selectIds = state.selectIds
                        items(floors.size) { index ->
                            val floor = floors[index]
                            // Selection is matched by uniqueId, not by position. Two floors
                            // sharing a uniqueId would therefore show the same checked state and
                            // report the same id.
                            val isSelected = selectIds.contains(floor.uniqueId)

                            // Dividers go only between rows. For three floors, dividers appear
                            // before rows 1 and 2, giving two dividers and none above the first
                            // row.
                            if (index != 0) {
                                UiDividerHorizontal(
                                    modifier = Modifier.fillMaxWidth(),
                                    color = UiTheme.colors.divider,
                                    thickness = 1.dp,
                                    paddingStart = 16.dp,
                                )
                            }

                            // The checked value comes only from state. A tap reports the floor's
                            // uniqueId with the requested value and changes nothing on screen
                            // until updated selectIds come back.
                            AccessSettingsCheckbox(
                                title = floor.name,
                                icon = CommonIcon.Res(R.drawable.icon_floor_24dp),
                                checked = isSelected,
                                onCheckedChange = {
                                    callbacks?.onCheckedChange(floor.uniqueId, it)
                                },
                            )
                        }
                    }
                }
        }
    }
}
