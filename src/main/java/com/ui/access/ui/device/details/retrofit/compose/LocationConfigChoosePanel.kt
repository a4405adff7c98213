/*
 * Shows a full-screen single-choice list for one configuration entry described by an
 * InfoChooseData, and checks the entry whose key equals the current value. Picking an entry sends
 * the entry's config key, the chosen item's value and the extension flag to
 * LocationConfigCallbacks. It then calls the back action, so the change is reported before the
 * panel is left. The toolbar's back arrow calls the same back action without reporting anything.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ui.access.R
import com.ui.access.ui.device.details.retrofit.ConfigCheckItem
import com.ui.access.ui.device.details.retrofit.InfoChooseData
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsCheckList
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.ui.compose.AccessTheme

import kotlinx.collections.immutable.toPersistentList

/**
 * Holds no state of its own and redraws from whatever InfoChooseData it is handed, including the
 * title, the items and the current value, so the caller decides when the panel appears.
 */
@Composable
fun ConfigChoosePanel(
    backAction: () -> Unit,
    infoChooseData: InfoChooseData?,
    callbacks: LocationConfigCallbacks
) {
    // Nothing to show until there is data to choose from
    if (infoChooseData == null) {
        // Returning here emits no UI at all, so with null data the theme, toolbar and list are not
        // composed.
        return
    }
    AccessTheme {
        // The scaffold fills the screen, paints the immersion toolbar colour behind everything and
        // pads for the status bar, so the toolbar starts below the system status bar. The inner
        // padding it supplies is applied to the column so the list clears the top bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.immersion_tool_bg))
                .statusBarsPadding(),
            topBar = {
                UiToolbar(
                    title = infoChooseData.title,
                    navigation = UiToolbar.Navigation.Back,
                    onNavigationClick = {
                        backAction.invoke()
                    }
                )
            },
            content = { inner ->
                Column(
                    modifier = Modifier
                        .padding(inner)
                        .padding(top = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The entry matching the current config value is shown as checked
                    val list =
                        infoChooseData.items.map { o ->
                            var check =
                                infoChooseData.configValue == o.key
                            // Matching is exact string equality against the key. With configValue
                            // "push" and keys "push" and "hold", only the first is checked, and a
                            // value that matches no key leaves every entry unchecked. The item's
                            // value is wrapped as display text.
                            ConfigCheckItem(o.key, CommonString.Str(o.value), true, check)
                        }
                    // Items are turned into a persistent list before they are handed over. On
                    // selection, configKey and isExtensionConfig come straight from infoChooseData
                    // rather than from the item. backAction runs after the callback, so the panel
                    // closes only after the change has been reported.
                    UiSettingsCheckList(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = UiTheme.window.margin.h.default)
                            .uiCard(),
                        items = list.toPersistentList(),
                        onItemSelected = {
                            callbacks.onLocationConfigChanged(
                                infoChooseData.configKey,
                                it.value,
                                infoChooseData.isExtensionConfig
                            )
                            backAction()
                        }
                    )
                }
            }
        )
    }
}
