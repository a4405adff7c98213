/*
 * Draws the terminal manager screen from a RetrofitHubTerminalViewState: a toolbar, a row of
 * filter tabs, the content of the selected tab and an info sheet. Reading and formatting config
 * values is left to RetrofitTerminalsCase, and user actions go to one of three callback
 * interfaces, so these composables keep no state of their own beyond remembered lambdas. While
 * state.configChanged is true, the toolbar swaps back navigation for a cancel label and adds a
 * save action. The two location tabs show reader, lock, door position, exit request and aux rows;
 * the emergency tab shows emergency mode, a site emergency toggle and the terminal level.
 */
package com.ui.access.ui.device.details.retrofit.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.airbnb.mvrx.Loading
import com.ui.access.R
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.access.ui.device.details.retrofit.InfoChooseData
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewState
import com.ui.access.ui.device.details.retrofit.TabType
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.filter.FilterItems
import com.ui.core.ui.component.filter.UiFilterCompact
import com.ui.core.ui.component.filter.UiFilterDefaults
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.settings.UiSettingsCard
import com.ui.core.ui.component.settings.UiSettingsProperties
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarActionButton
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.compose.AccessSettingsButton
import com.privovio.basebusiness.compose.AccessSettingsToggle
import com.privovio.basebusiness.compose.ComposeInfoSheet
import com.privovio.basebusiness.extensions.Text
import com.privovio.basebusiness.ui.compose.AccessTheme

/**
 * Entry composable for the screen; everything shown is derived from state on each recomposition,
 * so a new state object from the caller is the only way the screen changes.
 */
@Composable
fun RetrofitTerminalScreen(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: Callbacks,
    locationConfigCallbacks: LocationConfigCallbacks,
    deviceSettingsConfigCallbacks: DeviceSettingsConfigCallbacks
) {

    // AccessTheme wraps the Scaffold so the Access theme values apply to every child, including
    // the toolbar and sheet.
    AccessTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.immersion_tool_bg))
                .statusBarsPadding(),
            topBar = {
                UiToolbar(
                    title = stringResource(R.string.uum_terminal_manager),
                    navigation = if (state.configChanged) {
                        // Unsaved changes turn the navigation slot into a text cancel button
                        // instead of the back arrow, so leaving the screen goes through the cancel
                        // path.
                        UiToolbar.Navigation.Custom.Text(
                            text = CommonString.Str(stringResource(R.string.uum_cancel))
                        )
                    } else {
                        UiToolbar.Navigation.Back
                    },
                    onNavigationClick = remember(state.configChanged, callbacks) {
                        {
                            // configChanged is checked again at click time; the remember keys
                            // include configChanged, so the lambda is rebuilt whenever the
                            // navigation style flips and always matches what is displayed.
                            if (state.configChanged) {
                                callbacks.onConfigCancelClicked()
                            } else {
                                callbacks.onBackClicked()
                            }
                        }
                    },
                    actions = {
                        if (state.configChanged) {
                            // The save action exists only while there are unsaved changes and
                            // shows loading while confirmRequest is Loading. It passes false to
                            // onConfigSaveClicked, whereas the info sheet's confirm button passes
                            // true.
                            UiToolbarActionButton(
                                text = stringResource(R.string.uum_save),
                                enabled = true,
                                loading = state.confirmRequest is Loading,
                                onClick = remember(callbacks) { { callbacks.onConfigSaveClicked(false) } },
                            )
                        }
                    }
                )
            }) { contentPadding ->

            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .padding(top = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Tab selection is not held here: the highlighted item and the content below both
                // come from state, and a click only forwards the chosen item to onTabClicked.
                val filterItems = state.filterItems
                UiFilterCompact(
                    items = FilterItems(filterItems),
                    edgePadding = UiFilterDefaults.Default.edgePadding,
                    onTabClicked = remember(callbacks) {
                        { selectItem ->
                            callbacks.onTabClicked(selectItem)
                        }
                    }
                )

                // Vertical gap between the tab row and the tab content, using the theme's default
                // margin.
                Spacer(modifier = Modifier.height(UiTheme.window.margin.h.default))

                // Only the branch for state.currentTab is composed, so the other tabs' rows are
                // not in the composition at all.
                when (state.currentTab) {
                    TabType.Location1 -> {
                        // Location1 passes true as isFirstReader; Location2 below passes false.
                        ShowReaderInfo(true, state, retrofitTerminalsCase, callbacks)
                    }

                    TabType.Location2 -> {
                        ShowReaderInfo(false, state, retrofitTerminalsCase, callbacks)
                    }

                    TabType.Emergency -> {
                        // The emergency tab reports changes through deviceSettingsConfigCallbacks
                        // rather than the screen-level Callbacks.
                        ShowEmerInfo(state, retrofitTerminalsCase, deviceSettingsConfigCallbacks)
                    }
                }

                // The sheet is visible whenever the tip title is non-empty; an empty title hides
                // it regardless of the message.
                val infoTipState = state.infoTipState
                val title = infoTipState.title
                val content = infoTipState.msg
                // Dismissing calls showOrHideInfoTip with an empty title and message, which hides
                // the sheet once that empty title reaches infoTipState. Confirming calls
                // onConfigSaveClicked(true), not the toolbar's false.
                ComposeInfoSheet(
                    state = ComposeInfoSheet.State(
                        isVisible = title.isNotEmpty(),
                        title = Text.StringText(title),
                        message = Text.StringText(content)
                    ),
                    confirmRes = infoTipState.confirmRes,
                    onConfirmClicked = remember(callbacks) {
                        { callbacks.onConfigSaveClicked(true) }
                    },
                    onDismissClicked = remember(locationConfigCallbacks) {
                        { locationConfigCallbacks.showOrHideInfoTip("", "") }
                    }
                )
            }
        }
    }
}

/**
 * Renders the emergency tab as two cards: emergency mode plus the site emergency toggle, then the
 * terminal level picker.
 */
@Composable
fun ShowEmerInfo(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    deviceSettingsConfigCallbacks: DeviceSettingsConfigCallbacks,
) {
    // emerEditable gates both controls in the first card; the terminal level row uses the separate
    // emerLevelEditable flag.
    val emerEditable = state.emerEditable
    // The context is captured so the click lambda can resolve the picker title with getString,
    // since stringResource is only callable during composition.
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UiSettingsCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UiTheme.window.margin.h.default)
        ) {
            // The same key is used for the summary lookup in ShowConfigInfoView and for the
            // InfoChooseData sent when the row is clicked.
            val configKey = "emergency_mode"
            val emerModeMap = retrofitTerminalsCase.emerModeMap
            val mTitle = stringResource(R.string.uum_emergency_mode)
            // The default "evacuate" here matches the default passed to getConfigValue in the
            // click lambda, so the summary and the value handed to the picker agree when nothing
            // is stored.
            ShowConfigInfoView(
                state = state,
                retrofitTerminalsCase = retrofitTerminalsCase,
                itemMap = emerModeMap,
                text = mTitle,
                configKey = configKey,
                configDefaultValue = "evacuate",
                onClick = remember(
                    deviceSettingsConfigCallbacks,
                    context,
                    retrofitTerminalsCase,
                    state,
                    emerModeMap
                ) {
                    {
                        // InfoChooseData is built at click time, reading the current value through
                        // getConfigValue; because state is a remember key, the lambda is rebuilt
                        // for each new state and never reads a stale value.
                        val configValueData = InfoChooseData(
                            title = context.getString(R.string.uum_emergency_mode),
                            configKey = configKey,
                            configValue = retrofitTerminalsCase.getConfigValue(
                                state,
                                configKey,
                                "evacuate",
                                false
                            ),
                            items = emerModeMap,
                            isExtensionConfig = false
                        )
                        deviceSettingsConfigCallbacks.onSettingsConfigInfoClicked(
                            configValueData
                        )
                    }
                },
                editable = emerEditable,
                isExtensionConfig = false
            )

            // The toggle is checked only when the stored value is exactly "yes"; a missing value
            // falls back to "no", and any other string such as "YES" also shows unchecked.
            val sEmer = stringResource(R.string.uum_hub_gate_emer_activate_site_tip)
            val isOpen = retrofitTerminalsCase.getConfigValue(
                state,
                "global_emergency",
                "no",
                false
            ) == "yes"
            // The toggle has no local state: a change writes "yes" or "no" under
            // "global_emergency" through onSettingsConfigChanged, and the new checked value
            // appears only when updated state comes back.
            AccessSettingsToggle(
                title = sEmer,
                checked = isOpen,
                onCheckedChange = remember(deviceSettingsConfigCallbacks) {
                    { isSelected ->
                        deviceSettingsConfigCallbacks.onSettingsConfigChanged(
                            "global_emergency",
                            if (isSelected) "yes" else "no"
                        )
                    }
                },
                enabled = emerEditable,
                maxLines = 2
            )
        }

        // Fixed 16dp gap between the two emergency cards.
        Spacer(modifier = Modifier.height(16.dp))

        UiSettingsCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UiTheme.window.margin.h.default)
        ) {
            // The default here is the string "false", not a boolean; it is passed both to
            // ShowConfigInfoView and to getConfigValue below, so the two stay in step.
            val configKey = "emergency_reverse"
            val emerTriggerMap = retrofitTerminalsCase.emerTriggerMap
            // Separate editability for the terminal level row, independent of emerEditable.
            val emerLevelEditable = state.emerLevelEditable
            val mTitle = stringResource(R.string.uum_terminal_level)
            ShowConfigInfoView(
                state = state,
                retrofitTerminalsCase = retrofitTerminalsCase,
                itemMap = emerTriggerMap,
                text = mTitle,
                configKey = configKey,
                configDefaultValue = "false",
                onClick = remember(
                    deviceSettingsConfigCallbacks,
                    context,
                    retrofitTerminalsCase,
                    state,
                    emerTriggerMap
                ) {
                    {
                        // Same pattern as the emergency mode row: the picker data is assembled on
                        // click from emerTriggerMap and the current stored value.
                        val configValueData = InfoChooseData(
                            title = context.getString(R.string.uum_terminal_level),
                            configKey = configKey,
                            configValue = retrofitTerminalsCase.getConfigValue(
                                state,
                                configKey,
                                "false",
                                false
                            ),
                            items = emerTriggerMap,
                            isExtensionConfig = false
                        )
                        deviceSettingsConfigCallbacks.onSettingsConfigInfoClicked(
                            configValueData
                        )
                    }
                },
                editable = emerLevelEditable,
                isExtensionConfig = false
            )
        }
    }
}

/**
 * Single-line bold section header taking a string resource; longer text is cut off with an
 * ellipsis.
 */
@Composable
fun TextTitle(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
        color = UiTheme.colors.text._1,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UiTheme.typography.bold.body14,
    )
}

/**
 * Renders a location tab as two cards: the reader type, then lock, door position, exit request and
 * aux rows. Each summary is formatted by a RetrofitTerminalsCase getter from state, and each click
 * goes to a Callbacks method.
 */
@Composable
fun ShowReaderInfo(
    isFirstReader: Boolean,
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: Callbacks
) {
    val marginHorizontal = UiTheme.window.margin.h.default

    // One flag drives both enablement and the trailing icon: when editing is off, every row is
    // disabled and shows no icon.
    val isEditable = state.editable
    val trailingIcon =
        if (isEditable) UiSettingsProperties.defaultSettingsTrailingIcon else null
    UiColumnWithDividers(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = marginHorizontal
            )
            .uiCard()
    ) {
        // Reader type row; the method reference is remembered on callbacks so its identity stays
        // stable across recompositions.
        AccessSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.uum_device_reader),
            summary = retrofitTerminalsCase.getReaderTypeShowValue(state),
            trailingIcon = trailingIcon,
            enabled = isEditable,
            onClick = remember(callbacks) { callbacks::onReaderTypeClicked },
        )
    }

    // Large vertical theme margin separates the reader card from the I/O card.
    Spacer(modifier = Modifier.height(UiTheme.window.margin.v.large))

    // Second card grouping the lock, door position, exit request and aux rows.
    UiColumnWithDividers(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = marginHorizontal
            )
            .uiCard()
    ) {
        // Lock row; its summary comes from getLockUnlockTimeShowValue.
        AccessSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.uum_lock),
            summary = retrofitTerminalsCase.getLockUnlockTimeShowValue(state),
            trailingIcon = trailingIcon,
            enabled = isEditable,
            onClick = remember(callbacks) { callbacks::onLockClicked }
        )
        // Door position row; a click forwards to onDpsClicked.
        AccessSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.uum_door_position),
            summary = retrofitTerminalsCase.getDoorPositionShowValue(state),
            trailingIcon = trailingIcon,
            enabled = isEditable,
            onClick = remember(callbacks) { callbacks::onDpsClicked },
        )
        // Exit request row; its summary comes from getExitModeShowValue and a click goes to
        // onRexClicked.
        AccessSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.uum_exit_request),
            summary = retrofitTerminalsCase.getExitModeShowValue(state),
            trailingIcon = trailingIcon,
            enabled = isEditable,
            onClick = remember(callbacks) { callbacks::onRexClicked },
        )
        // Aux row; its summary comes from getAuxModeShowValue and a click goes to onAuxClicked.
        AccessSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.uum_aux),
            summary = retrofitTerminalsCase.getAuxModeShowValue(state),
            trailingIcon = trailingIcon,
            enabled = isEditable,
            onClick = remember(callbacks) { callbacks::onAuxClicked }
        )
    }
}

