/*
 * Renders the auxiliary relay section of a terminal's location settings. A mode selector, given
 * the key aux_mode and the fallback "opener", returns a mode string, and the column branches on
 * it. "opener" shows a delay-unlock toggle with a delay picker, plus an open-duration picker;
 * "siren" shows a lead-time picker; any other value shows the chime (bell_time) picker. Values are
 * read through retrofitTerminalsCase.getConfigValue with a default for each key. Edits go out
 * through LocationConfigCallbacks, either written directly by the toggle or handed to
 * onConfigInfoClicked as an InfoChooseData, while long-presses ask for an info tip through
 * showOrHideInfoTip.
 */
package com.ui.access.ui.device.details.retrofit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ui.access.R
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.access.ui.device.details.retrofit.InfoChooseData
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewState
import com.ui.core.ui.component.settings.UiSettingsCard
import com.ui.core.ui.component.settings.UiSettingsToggle
import com.ui.core.ui.theme.UiTheme

/**
 * LocationAuxPanel - 副继电器配置面板
 */
@Composable
fun ShowAuxContent(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: LocationConfigCallbacks,
    backAction: () -> Unit
) {
    // Stacks the mode selector and the mode-specific cards from the top-left, with a 16dp gap
    // between them.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The returned string alone decides which cards follow, so changing aux_mode through this
        // selector swaps the whole lower part of the panel on the next recomposition.
        val consumeData = ShowConfigCheckView(
            state,
            retrofitTerminalsCase,
            R.string.uum_access_mode,
            "aux_mode",
            "opener",
            callbacks,
            retrofitTerminalsCase.auxModeMap,
            null
        )
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // These are exact string comparisons, so a mode such as "Opener" matches neither flag and
        // lands in the final else branch with the chime card.
        val isOpener = consumeData == "opener"
        val isSiren = consumeData == "siren"
        val isChime = consumeData == "bell"
        
        val context = LocalContext.current
        // state.editable is passed as the toggle's enabled flag; the pickers get the whole state
        // instead.
        val itemList = state.editable
        
        if (isOpener) {
            // Read during composition with "0.1" as the default; the same value drives the toggle,
            // the fallback and the delay picker's current selection.
            val auxDelayUnlockData = retrofitTerminalsCase.getConfigValue(
                state,
                "aux_delay_unlock_time",
                "0.1"
            )
            // Only the exact string "0" counts as disabled, so "0.0" or "" would show the toggle
            // as on.
            val isNoDely = auxDelayUnlockData == "0"
            val delayTime = !isNoDely
            // A delay of "0" means disabled; fall back to "0.1" when re-enabling
            val auxDelayUnlockTimeShow = if (delayTime) auxDelayUnlockData.toString() else "0.1"
            
            // mapKey = aux_delay_unlock_time
            UiSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default),
            ) {
                // Turning the toggle off writes "0". Turning it on writes auxDelayUnlockTimeShow,
                // which is the stored value when a delay is already set and "0.1" when it was "0",
                // so re-enabling never writes "0" back. The lambda is remembered with
                // auxDelayUnlockTimeShow as a key so it does not keep a stale value, and true is
                // passed as the third argument.
                UiSettingsToggle(
                    title = stringResource(id = R.string.uum_access_delay_door_opening),
                    checked = delayTime,
                    enabled = itemList,
                    onCheckedChange = remember(auxDelayUnlockTimeShow, callbacks) { 
                        { checked ->
                            callbacks.onLocationConfigChanged(
                                "aux_delay_unlock_time",
                                if (!checked) "0" else auxDelayUnlockTimeShow,
                                true
                            )
                        }
                     }
                )
                
                // The delay picker appears only while the toggle is on. With a stored "0" it stays
                // hidden, and the next recomposition after re-enabling shows it with "0.1".
                if (delayTime) {
                    val list = retrofitTerminalsCase.auxDelayTimeMap
                    ShowConfigInfoView(
                        state,
                        retrofitTerminalsCase,
                        list,
                        stringResource(id = R.string.uum_access_open_door),
                        "aux_delay_unlock_time",
                        "0.1",
                        onClick = remember(callbacks, context, auxDelayUnlockData, retrofitTerminalsCase) {
                            {
                                // Sends the value read at composition time as the current choice;
                                // auxDelayUnlockData is a remember key, so a new stored value
                                // rebuilds this lambda.
                                callbacks.onConfigInfoClicked(
                                    InfoChooseData(
                                        context.getString(R.string.uum_access_open_door),
                                        "aux_delay_unlock_time",
                                        auxDelayUnlockData,
                                        retrofitTerminalsCase.auxDelayTimeMap
                                    )
                                )
                            }
                        },
                        onLongClick = remember(callbacks, context) {
                            {
                                // Long-press shows the open-door tip; its key set leaves out the
                                // config value because the tip text does not depend on it.
                                callbacks.showOrHideInfoTip(
                                    context.getString(R.string.uum_access_open_door),
                                    context.getString(R.string.uum_access_open_door_tip)
                                )
                            }
                        }
                    )
                }
            }
            
            // Separates the delay card from the open-duration card; this spacer and that card show
            // only in opener mode.
            Spacer(modifier = Modifier.height(16.dp))
            
            UiSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default),
            ) {
                // The open-duration card shows in opener mode whether or not the delay toggle is
                // on.
                val list = retrofitTerminalsCase.openDurationMap
                ShowConfigInfoView(
                    state,
                    retrofitTerminalsCase,
                    list,
                    stringResource(id = R.string.uum_access_open_duration),
                    "aux_unlock_time",
                    "0.1",
                    onClick = remember(callbacks, context, retrofitTerminalsCase, state, list) {
                        {
                            // Unlike the delay picker, this reads aux_unlock_time again when
                            // clicked, defaulting to "0.1", rather than using a value taken during
                            // composition.
                            callbacks.onConfigInfoClicked(
                                InfoChooseData(
                                    context.getString(R.string.uum_access_open_duration),
                                    "aux_unlock_time",
                                    retrofitTerminalsCase.getConfigValue(state, "aux_unlock_time", "0.1"),
                                    list
                                )
                            )
                        }
                    },
                    onLongClick = remember(callbacks, context) {
                        {
                            // Pairs the open-duration title with its own tips string.
                            callbacks.showOrHideInfoTip(
                                context.getString(R.string.uum_access_open_duration),
                                context.getString(R.string.uum_access_open_duration_tips)
                            )
                        }
                    }
                )
            }
        } else if (isSiren) {
            // Siren mode has a single card whose lead time defaults to "60" when siren_leadtime is
            // not set.
            UiSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default),
            ) {
                val list = retrofitTerminalsCase.sirenAlarmsMap
                ShowConfigInfoView(
                    state,
                    retrofitTerminalsCase,
                    list,
                    stringResource(id = R.string.uum_access_siren_alarm_after),
                    "siren_leadtime",
                    "60",
                    onClick = remember(callbacks, context, retrofitTerminalsCase, state, list) {
                        {
                            // Reads siren_leadtime when clicked, using the same "60" default as
                            // the displayed value, so the chooser opens on the value being shown.
                            callbacks.onConfigInfoClicked(
                                InfoChooseData(
                                    context.getString(R.string.uum_access_siren_alarm_after),
                                    "siren_leadtime",
                                    retrofitTerminalsCase.getConfigValue(state, "siren_leadtime", "60"),
                                    list
                                )
                            )
                        }
                    },
                    onLongClick = remember(callbacks, context) {
                        {
                            // Uses the siren-specific tips string.
                            callbacks.showOrHideInfoTip(
                                context.getString(R.string.uum_access_siren_alarm_after),
                                context.getString(R.string.uum_access_siren_alarm_after_tips)
                            )
                        }
                    }
                )
            }
        } else { // Chime (bell)
            // Reached for "bell" and for any mode string other than "opener" or "siren". The chime
            // duration defaults to "0.5".
            UiSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default),
            ) {
                val list = retrofitTerminalsCase.chimeAlarmsMap
                ShowConfigInfoView(
                    state,
                    retrofitTerminalsCase,
                    list,
                    stringResource(id = R.string.uum_access_siren_chime_chime_alarm),
                    "bell_time",
                    "0.5",
                    onClick = remember(callbacks, context, retrofitTerminalsCase, state, list) {
                        {
                            // Reads bell_time when clicked with the matching "0.5" default, so the
                            // chooser's selection agrees with the row.
                            callbacks.onConfigInfoClicked(
                                InfoChooseData(
                                    context.getString(R.string.uum_access_siren_chime_chime_alarm),
                                    "bell_time",
                                    retrofitTerminalsCase.getConfigValue(state, "bell_time", "0.5"),
                                    list
                                )
                            )
                        }
                    },
                    onLongClick = remember(callbacks, context) {
                        {
                            // The chime tip is titled with the chime string but uses the
                            // open-duration tips text as its body.
                            callbacks.showOrHideInfoTip(
                                context.getString(R.string.uum_access_siren_chime_chime_alarm),
                                context.getString(R.string.uum_access_open_duration_tips)
                            )
                        }
                    }
                )
            }
        }
    }
}
