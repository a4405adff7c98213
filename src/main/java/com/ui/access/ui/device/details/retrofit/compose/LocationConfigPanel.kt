/*
 * Builds a full-screen panel for editing one setting of a retrofit hub terminal location, choosing
 * its toolbar title and body from state.configType. LocationConfigPanel pairs a title resource
 * with a content lambda, then hosts that lambda inside a Scaffold whose back toolbar calls
 * backAction. ShowConfigCheckView turns a key-to-label map into a single-choice list, marking the
 * value it reads through retrofitTerminalsCase. Picking a row reports the key through
 * callbacks.onLocationConfigChanged and then runs onChecked. The lock and door-position panels
 * pass backAction as onChecked, so a choice there also leaves the panel. ShowConfigInfoView
 * instead draws one button row whose summary is the current value as retrofitTerminalsCase formats
 * it.
 */
package com.ui.access.ui.device.details.retrofit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ui.access.R
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.access.ui.device.details.retrofit.ConfigCheckItem
import com.ui.access.ui.device.details.retrofit.ConfigType
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewState
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsCheckList
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.compose.AccessSettingsButton
import com.privovio.basebusiness.ui.compose.AccessTheme

import kotlinx.collections.immutable.toPersistentList

@Composable
fun LocationConfigPanel(
    backAction: () -> Unit,
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: LocationConfigCallbacks
) {
    AccessTheme {
        // Both vals start unassigned, and the compiler accepts them only because every ConfigType
        // branch below sets both, so a new ConfigType entry needs its own branch here.
        val title: Int
        val panelContent: @Composable () -> Unit
        when (state.configType) {
            ConfigType.READER_TYPE -> {
                title = R.string.uum_device_reader
                // Each branch only stores a lambda; nothing is composed until panelContent() runs
                // inside the Scaffold body.
                panelContent = {
                    ShowReaderInfoContent(
                        state,
                        retrofitTerminalsCase,
                        callbacks,
                        backAction
                    )
                }
            }

            ConfigType.LOCK -> {
                title = R.string.uum_lock
                panelContent = {
                    ShowLockContent(
                        state = state,
                        retrofitTerminalsCase = retrofitTerminalsCase,
                        callbacks = callbacks,
                        onChecked = backAction
                    )
                }
            }

            ConfigType.DPS -> {
                title = R.string.uum_door_position
                panelContent = {
                    ShowDpsContent(
                        state = state,
                        retrofitTerminalsCase = retrofitTerminalsCase,
                        callbacks = callbacks,
                        onChecked = backAction
                    )
                }
            }

            ConfigType.REX -> {
                title = R.string.uum_exit_request
                panelContent = {
                    ShowRexContent(
                        state,
                        retrofitTerminalsCase,
                        callbacks,
                        backAction
                    )
                }
            }

            ConfigType.AUX -> {
                title = R.string.uum_aux
                panelContent = {
                    ShowAuxContent(
                        state,
                        retrofitTerminalsCase,
                        callbacks,
                        backAction
                    )
                }
            }
        }
        // The background colour and status-bar padding sit on the Scaffold itself, so the toolbar
        // starts below the status bar over the immersion colour.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.immersion_tool_bg))
                .statusBarsPadding(),
            topBar = {
                val onNavigationClick = remember(backAction) {
                    {
                        // Wrapped in remember(backAction), so the toolbar keeps the same click
                        // lambda across recompositions until a different backAction arrives.
                        backAction()
                    }
                }
                UiToolbar(
                    title = stringResource(id = title),
                    navigation = UiToolbar.Navigation.Back,
                    onNavigationClick = onNavigationClick,
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(top = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The chosen content sits below the Scaffold's inner padding plus an extra 6 dp
                // gap.
                panelContent()
            }
        }
    }
}

@Composable
private fun ShowDpsContent(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: LocationConfigCallbacks,
    onChecked: () -> Unit
) {
    // Door position reads and writes the "dps_reverse" key, passing "true" as the default to the
    // lookup, with choices taken from doorPositionMap.
    ShowConfigCheckView(
        state = state,
        retrofitTerminalsCase = retrofitTerminalsCase,
        title = R.string.uum_terminal_level,
        configKey = "dps_reverse",
        configDefaultValue = "true",
        callbacks = callbacks,
        itemMap = retrofitTerminalsCase.doorPositionMap,
        onChecked = onChecked
    )
}

@Composable
private fun ShowLockContent(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: LocationConfigCallbacks,
    onChecked: () -> Unit
) {
    // Lock trigger duration uses the "lock_unlock_time" key with default "5", so a selected row
    // writes one of lockUnlockTimeMap's keys under that name.
    ShowConfigCheckView(
        state = state,
        retrofitTerminalsCase = retrofitTerminalsCase,
        title = R.string.uum_trigger_duration,
        configKey = "lock_unlock_time",
        configDefaultValue = "5",
        callbacks = callbacks,
        itemMap = retrofitTerminalsCase.lockUnlockTimeMap,
        onChecked = onChecked
    )
}

@Composable
fun ShowConfigCheckView(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    title: Int,
    configKey: String,
    configDefaultValue: String,
    callbacks: LocationConfigCallbacks,
    itemMap: LinkedHashMap<String, String>,
    onChecked: (() -> Unit)? = null
): Any {
    // The title is drawn before the list, so it appears above the card.
    TextTitle(titleRes = title)
    val editable = state.editable
    val checkedValue =
        retrofitTerminalsCase.getConfigValue(state, configKey, configDefaultValue)
    // Map keys are the stored values and map values are the shown labels, and LinkedHashMap keeps
    // rows in insertion order. For example, if checkedValue is "5" and the keys are "3", "5" and
    // "10", only the "5" row is selected. If no key matches, no row is selected. Every row shares
    // the single state.editable flag.
    val list = itemMap.map {
        ConfigCheckItem(
            value = it.key,
            title = CommonString.Str(it.value),
            enabled = editable,
            selected = checkedValue == it.key
        )
    }.toPersistentList()
    UiSettingsCheckList(
        items = list,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UiTheme.window.margin.h.default)
            .uiCard(),
        onItemSelected = remember(callbacks, configKey, onChecked) {
            {
                // it.value is the map key of the tapped row, not its label.
                callbacks.onLocationConfigChanged(configKey, it.value, true)
                // The change is reported before onChecked runs, so the new value is sent even when
                // onChecked closes the panel.
                onChecked?.invoke()
            }
        }
    )
    // The resolved value is handed back to the caller in addition to the list being drawn.
    return checkedValue
}

@Composable
fun ShowConfigInfoView(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    itemMap: LinkedHashMap<String, String>,
    text: String,
    configKey: String,
    configDefaultValue: String,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    showDefaultValue: Boolean = true,
    editable: Boolean? = null,
    // A location's (port's) config unless the row is the hub's own, as the emergency rows are.
    isExtensionConfig: Boolean = true,
) {
    // enabled uses the explicit editable argument when one is given and falls back to
    // state.editable only when it is null.
    AccessSettingsButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        summary = retrofitTerminalsCase.getConfigShowValue(
            state = state,
            key = configKey,
            defaultValue = configDefaultValue,
            itemMap = itemMap,
            isExtensionConfig = isExtensionConfig
        ),
        enabled = editable ?: state.editable,
        onClick = remember(onClick) {
            {
                // With a null onClick the row still renders, but a tap does nothing. onLongClick
                // goes straight to infoAction without this wrapper.
                onClick?.invoke()
            }
        },
        infoAction = onLongClick
    )
}
