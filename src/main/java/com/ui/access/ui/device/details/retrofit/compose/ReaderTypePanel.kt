/*
 * Renders the reader section of the retrofit hub terminal settings screen. ShowReaderInfoContent
 * takes the reader type chosen through ShowConfigCheckView and branches on it. For "retrofit" it
 * shows the connected readers, or a discovery spinner, for the current tab's location. For any
 * other type it shows Wiegand card-format check lists built from the maps in
 * RetrofitTerminalsCase. Each selection is reported through LocationConfigCallbacks, and the view
 * state decides what appears, with currentTab choosing between the location 1 and location 2 data.
 * The power-cycle entry and the info sheet below it share state.infoTipState: tapping the entry
 * fills it through showOrHideInfoTip, and a non-empty title makes the sheet visible.
 */
package com.ui.access.ui.device.details.retrofit.compose

import com.ui.core.ui.common.CommonIcon
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ui.access.R
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.access.ui.device.details.retrofit.ConfigCheckItem
import com.ui.access.ui.device.details.retrofit.ReaderInfoState
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewState
import com.ui.access.ui.device.details.retrofit.TabType
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsButton
import com.ui.core.ui.component.settings.UiSettingsCard
import com.ui.core.ui.component.settings.UiSettingsCheckList
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.compose.AccessSettingsButton
import com.privovio.basebusiness.compose.AccessSettingsCheckList
import com.privovio.basebusiness.compose.ComposeInfoSheet
import com.privovio.basebusiness.extensions.Text as InfoText
import com.privovio.basebusiness.utils.DeviceHelper
import kotlinx.collections.immutable.toPersistentList
import unnamed.toAnnotatedString

/**
 * Lays out the reader type selector, the branch that depends on it, and then the power-cycle entry
 * and its confirmation sheet, which appear in both branches.
 */
@Composable
fun ShowReaderInfoContent(
    state: RetrofitHubTerminalViewState,
    retrofitTerminalsCase: RetrofitTerminalsCase,
    callbacks: LocationConfigCallbacks,
    backAction: () -> Unit
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The value returned here decides the branch below. It is compared literally with
        // "retrofit", and any other value falls through to the Wiegand card-format UI.
        val readerType = ShowConfigCheckView(
            state, retrofitTerminalsCase, R.string.uum_reader_type, "reader_type", "retrofit",
            callbacks, retrofitTerminalsCase.readerTypeMap, null
        )
        Spacer(modifier = Modifier.height(16.dp))
        if (readerType == "retrofit") {
            // Retrofit reader
            ShowRetrofitReader(state, callbacks)
        } else {
            //wiegand 格式配置
            TextTitle(titleRes = R.string.uum_wiegand_card_format)
            val editable = state.editable
            val deviceSettings = state.device
            val isLocation1 = state.currentTab == TabType.Location1
            // The tab picks both the port key and the matching location config list. On Location2,
            // for example, the port is "port2" and location2Configs is used. Together with the ULP
            // model, these give getCardFormatValue what it needs to resolve the current format
            // string.
            val port = if (isLocation1) "port1" else "port2"
            val localConfigs = if (isLocation1) state.location1Configs else state.location2Configs
            val ulpSettingModel = state.ulpSettingModel
            val format = retrofitTerminalsCase.getCardFormatValue(port, deviceSettings, localConfigs, ulpSettingModel)
            // This is set as a side effect of the eager map below, so its value is final by the
            // time the without-FC list check reads it.
            var hasUnFC = false
            // The item keyed "others" groups both no-facility-code formats. If format is
            // "wiegand-34-without-fc", the "others" item is checked, hasUnFC becomes true, and the
            // second list is drawn. Every other item is checked only when its key equals format
            // exactly.
            val fcFormat = retrofitTerminalsCase.cardFormatNormalMap.map {
                if (it.key == "others") {
                    // "others" stands for the Wiegand formats without facility code
                    val checked = format == "wiegand-26-without-fc"
                            || format == "wiegand-34-without-fc"
                    hasUnFC = checked
                    ConfigCheckItem(
                        it.key, CommonString.Str(it.value), editable,
                        checked,
                        null, null, null
                    )
                } else {
                    ConfigCheckItem(it.key, CommonString.Str(it.value), editable, it.key == format, null, null, null)
                }
            }.toPersistentList()
            // Choosing "others" sends "wiegand-26-without-fc" instead of the key itself. That
            // makes the "others" check true on the next state, so the without-FC list opens.
            UiSettingsCheckList(
                modifier = Modifier.fillMaxWidth().padding(horizontal = UiTheme.window.margin.h.default).uiCard(),
                items = fcFormat,
                onItemSelected = { item ->
                    val value = if (item.value == "others")
                        "wiegand-26-without-fc" else item.value
                    callbacks.onLocationConfigChanged("card_format", value, true)
                }
            )
            if (hasUnFC) {
                Spacer(modifier = Modifier.height(16.dp))
                // This second list draws its items from cardFormatNotFCMap. A selection here sends
                // the item's own key as the card format, with no remapping.
                retrofitTerminalsCase.cardFormatNotFCMap.map {
                    ConfigCheckItem(it.key, CommonString.Str(it.value), editable, it.key == format, null, null, null)
                }.toPersistentList().also { list->
                    AccessSettingsCheckList(
                        Modifier.fillMaxWidth().padding(horizontal = UiTheme.window.margin.h.default).uiCard(),
                        list,
                        { item ->
                            callbacks.onLocationConfigChanged("card_format", item.value, true)
                        },
                        2
                    )
                }
            }
            // The reset entry needs showCardFormatSetting to be exactly true, so null hides it
            // like false does. It also needs the resolved format to differ from
            // ulpSettingModel.cardFormat. When the two already match, there is nothing to reset.
            if (ulpSettingModel.showCardFormatSetting == true && format != ulpSettingModel.cardFormat) {
                Spacer(modifier = Modifier.height(16.dp))
                UiSettingsCard(Modifier.fillMaxWidth().padding(horizontal = UiTheme.window.margin.h.default)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clickable(enabled = state.editable) {
                                // Clicks are ignored while the state is not editable, because
                                // clickable is disabled in that case.
                                callbacks.onCardFormatReset()
                            }
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.uum_reset_default),
                            color = UiTheme.colors.base.blue._6,
                            style = UiTheme.typography.regular.header16,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
            val context = LocalContext.current
            // getText returns a CharSequence rather than a String. Its conversion supplies the URL
            // annotations that the click handler below looks up by offset.
            val cardFormatTips = LocalContext.current.getText(R.string.uum_wiegand_card_format_tips).toAnnotatedString()
            ClickableText(
                text = cardFormatTips,
                modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                style = UiTheme.typography.regular.label12.copy(
                    color = UiTheme.colors.text._3, textAlign = TextAlign.Start
                ),
                onClick = { offset ->
                    cardFormatTips.getUrlAnnotations(offset, offset)
                        .firstOrNull()?.let {
                            // A tap opens this fixed help page whenever the tapped offset has at
                            // least one URL annotation. Taps on plain text do nothing. The
                            // help-centre string is passed as the page title.
                            callbacks.onWebUrlClicked(
                                "https://help.vendor.example/articles/retrofit-hub-setup",
                                context.getString(R.string.uum_help_center)
                            )
                        }
                }
            )
        }
        ShowPowerCycleLayout(state, callbacks)
        //显示电源循环tip
        val infoTipState = state.infoTipState
        // The sheet is visible only while infoTipState.title is non-empty. Dismissing calls
        // showOrHideInfoTip with empty strings and a null confirm resource, which empties the
        // title and hides the sheet. Confirming asks for the actual power cycle.
        ComposeInfoSheet(
            state = ComposeInfoSheet.State(infoTipState.title.isNotEmpty(),
                title = InfoText.StringText(infoTipState.title),
                message = InfoText.StringText(infoTipState.msg)),
            confirmRes = infoTipState.confirmRes,
            onConfirmClicked = { callbacks.onPowerCycleClicked() },
            onDismissClicked = { callbacks.showOrHideInfoTip("", "", null) }
        )
    }
}



/**
 * Lists the connected readers with an online or offline marker and counts the online ones. The
 * discover button and its tip sheet appear only while fewer than two readers are online.
 */
@Composable
private fun ShowDiscoverContent(
    editable: Boolean,
    state: ReaderInfoState,
    callbacks: LocationConfigCallbacks
) {
    // Counts online readers only. With two readers of which one is offline, the count ends at 1,
    // so the discover controls are still shown.
    var cont = 0
    state.connectedReaders.forEach { device ->
        val icon = DeviceHelper.getResByDevice(device)
        val name = DeviceHelper.getDeviceAliasName(LocalContext.current, device)
        val status = device.isOnline
        if (status){
            cont++
        }
        // The leading icon is left out when DeviceHelper returns resource id 0. The trailing green
        // or gray oval reflects isOnline.
        AccessSettingsButton(text = name,
            leadingIcon = if (icon != 0) CommonImage.Res(icon) else null,
            trailingIcon = if (status) CommonIcon.Res(R.drawable.icon_oval_green) else CommonIcon.Res(R.drawable.icon_oval_gray)
        )
    }
    if (cont < 2 ){
        UiSettingsButton(
            enabled = editable,
            text = stringResource(id = R.string.uum_discover_reader),
            contentColor = UiSettingsButton.ContentColor.BLUE,
            onClick = { callbacks.startDiscover() },
            onInfoClick = { callbacks.onDiscoverTipClicked() }
        )
        //显示retrofit discover提示
        ComposeInfoSheet(
            state = ComposeInfoSheet.State(state.showDiscoverTipDialog,
                InfoText.Resource(R.string.uum_discover_reader),
                message = InfoText.Resource(R.string.uum_discover_tip)),
            onDismissClicked = { callbacks.dismissDiscoverDialog() }
        )
    }
}

/**
 * Shows a spinning loader icon next to the discovery tip text. It is used in place of the reader
 * list while discovery runs.
 */
@Composable
private fun ShowDiscoverLoading(callbacks: LocationConfigCallbacks, tip: String) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 32.dp), contentAlignment = Alignment.TopStart) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The angle runs linearly from 0 to 360 degrees over 1000 ms and restarts, giving one
            // full turn per second. It is applied through graphicsLayer rotation, so the icon
            // rotates without being laid out again.
            val rotate by rememberInfiniteTransition().animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_discover_loader),
                contentDescription = null,
                modifier = Modifier.size(20.dp).graphicsLayer(rotationZ = rotate)
            )
            Column(
                Modifier.fillMaxWidth().padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = tip,
                    color = UiTheme.colors.text._3,
                    style = UiTheme.typography.regular.body14,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Picks reader1Info or reader2Info by tab. While that reader is discovering, only the loader and
 * its tip are shown, and the connected list and discover button are hidden.
 */
@Composable
fun ShowRetrofitReader(state: RetrofitHubTerminalViewState, callbacks: LocationConfigCallbacks) {
    val editable = state.editable
    val reader = if (state.currentTab == TabType.Location1) state.reader1Info else state.reader2Info
    if (reader.readerDiscovering) ShowDiscoverLoading(callbacks, reader.discoveringTip)
    else {
        TextTitle(titleRes = R.string.uum_connected_reader)
        UiSettingsCard(Modifier.fillMaxWidth().padding(horizontal = UiTheme.window.margin.h.default)) {
            ShowDiscoverContent(editable, reader, callbacks)
        }
    }
}

/**
 * Power cycle entry, shown only when the device supports it.
 */
@Composable
private fun ShowPowerCycleLayout(
    state: RetrofitHubTerminalViewState,
    callbacks: LocationConfigCallbacks
) {
    if (state.device.supportPowerCycle()) {
        val context = LocalContext.current
        Spacer(Modifier.height(16.dp))
        UiSettingsCard(
            Modifier.fillMaxWidth().padding(horizontal = UiTheme.window.margin.h.default)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(enabled = state.editable) {
                        // The location number, 1 or 2, is formatted into the tip text. This call
                        // fills infoTipState with a title, a message and a proceed button, which
                        // makes the sheet in ShowReaderInfoContent appear. Confirming that sheet
                        // then triggers onPowerCycleClicked.
                        val dev = if (state.currentTab == TabType.Location1)
                            1 else 2
                        callbacks.showOrHideInfoTip(
                            context.getString(R.string.uum_power_cycle_terminal),
                            context.getString(R.string.uum_power_cycle_terminal_tip, dev),
                            confirmRes = R.string.uum_proceed
                        )
                    }
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(id = R.string.uum_device_hub_overview_power_cycle_title),
                    color = UiTheme.colors.base.blue._6,
                    style = UiTheme.typography.regular.header16,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
