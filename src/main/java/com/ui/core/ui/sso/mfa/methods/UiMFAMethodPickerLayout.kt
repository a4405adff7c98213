/*
 * Renders the multi-factor method picker screen from the view model's state flows: a toolbar with
 * a back action, a subheader, a scrollable list of methods and a bottom area with recovery
 * buttons. Each flow is collected in composition, so any new value recomposes the part that reads
 * it. Every click starts a coroutine in the screen's scope and hands control to the matching
 * view-model handler.
 */
package com.ui.core.ui.sso.mfa.methods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbar.Navigation
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.component.util.closeKeyboardOnTouchOnNotFocusable
import com.ui.core.ui.sso.mfa.common.UiMFAMethodView
import com.ui.core.ui.sso.mfa.common.UiWizardSubheader
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain

import kotlinx.coroutines.launch

@Composable
internal fun UiMFAMethodPickerLayout(vm: UiMFAMethodPickerVM) = with(vm) {

    // Remembered across recompositions and cancelled when this layout leaves composition, so
    // handler coroutines still running then are cancelled too.
    val coroutineScope = rememberCoroutineScope()

    // The content padding from Scaffold is applied to the inner column so the content starts below
    // the toolbar.
    Scaffold(
    topBar = {
    UiToolbar(
    title = header.collectAsState().value.stringPlain(),
    navigation = Navigation.Back,
    onNavigationClick = { coroutineScope.launch { onToolbarNavigationClicked() } },
    height = UiToolbarDefaults.appBarBottomSheetHeight
    )
    },
    containerColor = UiTheme.colors.surface.background
    ) { p ->
    Column(
    modifier = Modifier
    .fillMaxSize()
    .closeKeyboardOnTouchOnNotFocusable()
    .padding(p),

    verticalArrangement = Arrangement.spacedBy(UiTheme.window.margin.v.default),
    horizontalAlignment = Alignment.Start
    ) {

    UiWizardSubheader(
    text = subheader.collectAsState().value.string().toString(),
    modifier = Modifier.padding(horizontal = UiTheme.window.margin.h.default)
    )

    val methodList = methods.collectAsState().value
    // weight(1f) gives the list all height left over, which pins the button column to the bottom
    // and makes only the list scroll.
    LazyColumn(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    contentPadding = PaddingValues(
    horizontal = UiTheme.window.margin.h.default,
    vertical = UiTheme.window.margin.v.default
    ),
    modifier = Modifier.weight(1f)
    ) {
    // Keying items by id keeps each row's state tied to its method when the list changes;
    // duplicate ids make LazyColumn throw.
    items(
    items = methodList
    , key = { it.id }
    ) { method ->
    UiMFAMethodView(
    method = method,
    onClick = { m ->
    coroutineScope.launch {
    // Uses the id carried by the callback argument, not the captured list item.
    onMethodClicked(m.id)
    }
    }
    )
    }

    }

    Column (
    modifier = Modifier
    .padding(
    horizontal = UiTheme.window.margin.h.default
    , vertical = UiTheme.window.margin.v.default
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    ) {
    // The recovery button is composed only while the flow is true.
    if (btnRecoveryAvailable.collectAsState().value)
    UiButtonPlain(
    modifier = Modifier.fillMaxWidth(),
    onClick = { coroutineScope.launch { onRecoveryCodeClicked() } },
    text = btnRecoveryCodeLabel.collectAsState().value.stringPlain()
    )

    // The lost-access button is always shown, but its enabled flag comes from its own flow.
    UiButtonPlain(
    modifier = Modifier.fillMaxWidth(),
    onClick = { coroutineScope.launch { onLostAccessToAllMethodsClicked() } },
    text = btnLostAllMethodsLabel.collectAsState().value.stringPlain(),
    enabled = btnLostAllMethodsEnabled.collectAsState().value
    )
    }

    }
    }
}
