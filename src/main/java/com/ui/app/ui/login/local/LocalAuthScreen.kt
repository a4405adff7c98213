/*
 * Renders a local console sign-in screen driven by a LocalAuthScreen.VM: the root composable
 * collects the VM's StateFlow, picks the body from ScreenState (empty, loading or two grouped
 * console lists) and reports every tap and text change back through VM callbacks. A modal bottom
 * sheet for credentials opens and closes with LoginSheetState.isVisible. Its top half switches
 * between a logo header and IP/port fields according to ConsoleFieldsState. Delete confirmations
 * arrive as one-off DialogEvents on a separate Flow and are drawn as a bottom dialog by
 * dialogBuilder. IP and port text is read back from State, so typed characters appear only once
 * the VM emits them, while username and password text is held locally in the sheet.
 */
package com.ui.app.ui.login.local

import com.privovio.basebusiness.unifi.controller.scanner.Image as ScannerImage
import com.privovio.basebusiness.unifi.controller.scanner.Text as ScannerText
import com.privovio.data.models.MacAddress
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.ui.access.app.R
import com.ui.app.ui.login.local.LocalAuthScreen.ConsoleData
import com.ui.app.ui.login.local.LocalAuthScreen.DialogEvent
import com.ui.app.ui.login.local.LocalAuthScreen.LoginSheetState
import com.ui.app.ui.login.local.LocalAuthScreen.LoginSheetState.ConsoleFieldsState
import com.ui.app.ui.login.local.LocalAuthScreen.ScreenState
import com.ui.app.ui.login.local.LocalAuthScreen.VM
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.dialog.UiDialog
import com.ui.core.ui.component.dialog.UiDialogEventHelper
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.settings.UiSettingsTextField
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.Image
import com.privovio.basebusiness.compose.UiModalBottomSheet
import kotlinx.collections.immutable.persistentSetOf
import timber.log.Timber

/**
 * Groups the screen's contract with its view model: the VM interface, the immutable State it emits
 * and the one-off DialogEvent type, which the composables below only read and never mutate.
 */
class LocalAuthScreen {

    /**
     * Reads and writes are split: the UI reads only through state() and dialogEvents(), and every
     * on… method is a fire-and-forget notification with no return value, so any visible change
     * must come back as a new State or event.
     */
    interface VM {
        fun state(): StateFlow<State>
        fun dialogEvents(): Flow<DialogEvent>

        fun onCloseClicked()
        fun onSetupNewConsoleClicked()
        /**
         * isDiscovered is true for rows in the discovered group and false for manually added rows,
         * because SwipeableConsoleItem always passes false.
         */
        fun onConsoleClicked(macAddress: MacAddress, isDiscovered: Boolean)
        fun onDeleteClicked(macAddress: MacAddress)
        /**
         * Called from the delete dialog's Remove button with the MAC carried by the
         * ShowDeleteConfirmation event, just before the dialog is dismissed.
         */
        fun onDeleteConfirmed(macAddress: MacAddress)
        /**
         * Reached by several paths: the back button while the sheet is visible, a swipe that moves
         * the sheet toward Hidden, the sheet's dismiss request and the close icons in both sheet
         * headers, so it can arrive more than once for one close.
         */
        fun onCloseSheetClicked()
        fun onManuallySetupClicked()
        /**
         * Receives the full field text on every keystroke; the IP and port fields display the
         * value from ConsoleFieldsState.Shown, so the VM has to echo the text back for the field
         * to change.
         */
        fun onIpAddressChanged(text: String)
        fun onPortChanged(text: String)
        /**
         * Username and password are also stored in local Compose state, so these two calls only
         * inform the VM and do not drive what the fields display.
         */
        fun onUsernameChanged(text: String)
        fun onPasswordChanged(text: String)
        fun onLoginClicked()
    }

    /**
     * The single snapshot the screen renders: screenState picks the main body and sheetState
     * controls the login sheet independently of it.
     */
    data class State(
        val screenState: ScreenState,
        val sheetState: LoginSheetState
    )

    /**
     * Chooses which body the root composable shows inside its weighted Box.
     */
    sealed interface ScreenState {
        data object Empty : ScreenState
        data object Loading : ScreenState
        /**
         * Either list may be empty, and an empty list drops its group title too; if both are empty
         * the list area renders blank rather than falling back to Empty.
         */
        data class Loaded(
            val discoveredConsoles: PersistentList<ConsoleData>,
            val manuallyAddedConsoles: PersistentList<ConsoleData>
        ) : ScreenState
    }

    /**
     * macAddress identifies a row: it is passed to onConsoleClicked and is embedded in the row's
     * test id.
     */
    data class ConsoleData(
        val macAddress: MacAddress,
        val name: String,
        val ipAddress: String,
        val image: ScannerImage
    )

    /**
     * Only isVisible is required; the defaults describe a sheet with the logo header, a disabled
     * sign-in button and no error text.
     */
    data class LoginSheetState(
        val isVisible: Boolean,
        val consoleFieldsState: ConsoleFieldsState = ConsoleFieldsState.Hidden,
        val isButtonEnabled: Boolean = false,
        val credentialsError: ScannerText? = null,
        val consoleDataError: ScannerText? = null
    ) {
        /**
         * Hidden shows the logo header above the credential fields; Shown shows editable IP and
         * port fields pre-filled with the carried strings.
         */
        sealed interface ConsoleFieldsState {
            data object Hidden : ConsoleFieldsState
            data class Shown(
                val ipAddress: String,
                val port: String
            ) : ConsoleFieldsState
        }
    }

    /**
     * Sent on the dialog Flow rather than in State, so each event is handled by the dialog helper
     * instead of persisting across recompositions.
     */
    sealed interface DialogEvent {
        data class ShowDeleteConfirmation(val macAddress: MacAddress, val name: String) : DialogEvent
    }
}

@Composable
fun LocalAuthScreen(vm: LocalAuthScreen.VM) {
    // collectAsState recomposes the whole screen each time the VM emits a new State.
    val state by vm.state().collectAsState()

    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // skipPartiallyExpanded makes this state move only between fully expanded and hidden, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            if(it == SheetValue.Hidden) {
                softwareKeyboardController?.hide()
                vm.onCloseSheetClicked()
            }
            true
        }
    )

    // Enabled only while the sheet is visible, so back closes the sheet through the VM first and
    // otherwise falls through to normal back handling.
    BackHandler(enabled = state.sheetState.isVisible) {
        vm.onCloseSheetClicked()
    }
    // Keyed on isVisible, so the effect restarts on each flip and animates this sheet state to
    // match the VM's flag.
    LaunchedEffect(state.sheetState.isVisible) {
        if (state.sheetState.isVisible) {
            Timber.d("show")
            sheetState.show()
        } else {
            Timber.d("hide")
            sheetState.hide()
        }
    }

    // Dialog events are rendered by the lambda from dialogBuilder, which receives each event plus
    // a dismiss callback.
    UiDialogEventHelper(vm.dialogEvents(), vm, dialogBuilder(vm))

    val bgColor = UiTheme.colors.surface.background

    // Lays out a close row on top, a weighted body and a bottom button block; systemBarsPadding
    // keeps all three clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
            .padding(horizontal = UiTheme.window.margin.h.default)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            // The close icon ends the whole screen through onCloseClicked, unlike the sheet's
            // close icons which call onCloseSheetClicked.
            Icon(
                UiIcons.ClosePrimary_24_Outlined.tinted(CommonIcon.Tint("close") { LocalContentColor.current }),
                modifier = Modifier
                    .padding(top = UiTheme.window.margin.v.large)
                    .size(24.dp)
                    .roundedClickable(radius = 24.dp) { vm.onCloseClicked() }
                    .testAutomationId("close_local_auth")
            )
        }
        // weight(1f) gives the body all height left after the close row and buttons, so the
        // buttons stay pinned to the bottom however long the list is.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            when (val screenState = state.screenState) {
                ScreenState.Empty -> EmptyState()

                ScreenState.Loading -> LoadingState()
                is ScreenState.Loaded -> LoadedState(
                    discoveredConsoles = screenState.discoveredConsoles,
                    manuallyAddedConsoles = screenState.manuallyAddedConsoles,
                    vm = vm
                )


            }
        }

        //buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = UiTheme.window.margin.v.large),
            verticalArrangement = Arrangement.spacedBy(UiTheme.window.margin.v.default),
            horizontalAlignment = Alignment.Start
        ) {
            // Both buttons only notify the VM; whether the sheet opens with manual fields is
            // decided by the next State.
            UiButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { vm.onSetupNewConsoleClicked() },
                text = stringResource(R.string.set_up_new_console)
            )
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { vm.onManuallySetupClicked() },
                text = stringResource(R.string.manually_setup)
            )
        }
    }

    // Composed after the Column and on every recomposition; the sheet itself appears only when
    // sheetState.isVisible is true.
    LoginSheet(sheetState = state.sheetState, vm = vm)
}

@Composable
private fun LoadingState() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Centered in the full-size Box so the spinner sits in the middle of the weighted body
        // area.
        CircularProgressIndicator()
    }
}

@Composable
private fun SwipeableConsoleItem(
    data: ConsoleData,
    isFirst: Boolean,
    isLast: Boolean,
    vm: VM,
) {
    // Delete action for the swipe gesture; it is not attached to the item.
    val onDelete = remember(data.macAddress) {
        { vm.onDeleteClicked(data.macAddress) }
    }

    ConsoleItem(data, isFirst, isLast, vm, isDiscovered = false)


}

@Composable
private fun ConsoleItem(
    data: ConsoleData,
    isFirst: Boolean,
    isLast: Boolean,
    vm: VM,
    isDiscovered: Boolean,
) {
    val radiusSize = 8.dp
    // Corners: a group of one row has isFirst and isLast both true and gets all four corners at 8
    // dp; in a group of three, the first row rounds only the top, the middle row none and the last
    // row only the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = UiTheme.colors.base.neutral._0,
                shape = RoundedCornerShape(
                    topStart = if (isFirst) radiusSize else 0.dp,
                    topEnd = if (isFirst) radiusSize else 0.dp,
                    bottomEnd = if (isLast) radiusSize else 0.dp,
                    bottomStart = if (isLast) radiusSize else 0.dp
                )
            )
            .defaultMinSize(minHeight = 56.dp)
            .clickable {
                // Reports the row's MAC and group to the VM; what happens next, such as opening
                // the sheet, is driven by the returned State.
                vm.onConsoleClicked(data.macAddress, isDiscovered)
            }
            .testAutomationId("console_item_${data.macAddress}"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                data.image.toCommonImage(),
                modifier = Modifier
                    .padding(
                        start = UiTheme.window.margin.h.default,
                        end = UiTheme.window.margin.h.custom(12.dp)
                    )
                    .size(40.dp),
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is cut to one line with an ellipsis, while the IP line has no limit and
                // can wrap.
                Text(
                    text = data.name,
                    style = UiTheme.typography.bold.header16,
                    color = UiTheme.colors.text._2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = data.ipAddress,
                    style = UiTheme.typography.regular.label12,
                    color = UiTheme.colors.text._3,
                )
            }
            // Trailing arrow drawn with the current content color, which marks the row as
            // navigable.
            Icon(
                UiIcons.ArrowRightPrimary_24_Filled.tinted(CommonIcon.Tint("left") { LocalContentColor.current }),
                modifier = Modifier.padding(end = UiTheme.window.margin.h.default)
            )
        }
    }
}

@Composable
private fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(22.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.icon_console_empty),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.console_list_no_consoles),
            style = UiTheme.typography.bold.header20,
            color = UiTheme.colors.text._2,
        )
        Text(
            text = stringResource(R.string.generic_get_started_by_pressing_add_console),
            style = UiTheme.typography.regular.body14,
            color = UiTheme.colors.text._3,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun LoadedState(
    discoveredConsoles: PersistentList<ConsoleData>,
    manuallyAddedConsoles: PersistentList<ConsoleData>,
    vm: VM
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.select_a_console),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = UiTheme.window.margin.v.custom(4.dp)),
            style = UiTheme.typography.bold.header28,
            color = UiTheme.colors.text._2,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.consoles_found_on_your_local_network),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = UiTheme.window.margin.v.large),
            style = UiTheme.typography.regular.body14,
            color = UiTheme.colors.text._3,
            textAlign = TextAlign.Center
        )

        // A single LazyColumn holds both groups, so they scroll together; each group is emitted
        // only if its list is non-empty.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testAutomationId("local_consoles_list")
        ) {
            // Discovered consoles always come before manually added ones when both are present.
            if (discoveredConsoles.isNotEmpty()) {
                item { GroupTitle(R.string.discovered_consoles) }
                consoleDataItems(vm, discoveredConsoles, isDiscovered = true)
            }

            if (manuallyAddedConsoles.isNotEmpty()) {
                item { GroupTitle(R.string.manually_added) }
                consoleDataItems(vm, manuallyAddedConsoles, isDiscovered = false)
            }
        }
    }


}

@Composable
private fun GroupTitle(titleResId: Int) {
    Text(
        text = stringResource(titleResId),
        modifier = Modifier
            .padding(
                start = UiTheme.window.margin.h.default,
                top = UiTheme.window.margin.v.custom(28.dp),
                bottom = UiTheme.window.margin.v.default
            ),
        style = UiTheme.typography.bold.body14,
        color = UiTheme.colors.text._2,
    )
}

/**
 * Emits one lazy item per console and derives isFirst and isLast from the index: for three items,
 * index 0 is first, index 2 is last, and dividers follow indexes 0 and 1 only.
 */
private fun LazyListScope.consoleDataItems(
    vm: VM,
    items: List<ConsoleData>,
    isDiscovered: Boolean
) {
    // Items are keyed by position only, so reordering the list makes Compose treat rows as changed
    // by index rather than by MAC.
    items(items.size) {
        val item = items[it]
        val isLast = it == items.lastIndex
        val isFirst = it == 0
        // Discovered consoles use a plain ConsoleItem flagged true; all others go through
        // SwipeableConsoleItem.
        if (isDiscovered)
            ConsoleItem(data = item, isFirst = isFirst, isLast = isLast, vm = vm, true)
        else
            SwipeableConsoleItem(data = item, isFirst = isFirst, isLast = isLast, vm = vm)
        // No divider after the last row, so the rounded bottom corners are not crossed by a line.
        if (!isLast) {
            // The start padding indents the divider so it does not span the whole row width.
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 68.dp),
                color = UiTheme.colors.divider
            )
        }
    }
}

@Composable
private fun LoginSheet(sheetState: LoginSheetState, vm: VM) {
    UiModalBottomSheet(
        visible = sheetState.isVisible,
        onDismissRequest = {
            vm.onCloseSheetClicked()
        }
    ) {
        LoginSheetContent(
            sheetState,
            vm
        )
    }
}

@Composable
private fun LoginSheetContent(state: LoginSheetState, vm: VM) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UiTheme.colors.surface.background)
            .padding(horizontal = UiTheme.window.margin.h.default)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The manual IP/port header is used only when the VM supplies ConsoleFieldsState.Shown;
        // otherwise the logo header is shown.
        when (val inputFieldsState = state.consoleFieldsState) {
            ConsoleFieldsState.Hidden -> LoginSheetContentTopNoManualInput(vm)
            is ConsoleFieldsState.Shown -> LoginSheetContentTopManualInput(
                vm,
                inputFieldsState.ipAddress,
                inputFieldsState.port
            )
        }

        // Hides the keyboard before calling onLoginClicked; the button stays disabled until the VM
        // sets isButtonEnabled.
        UiButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = UiTheme.window.margin.v.large),
            onClick = {
                softwareKeyboardController?.hide()
                vm.onLoginClicked()
            },
            enabled = state.isButtonEnabled,
            text = stringResource(R.string.ulp_signin)
        )
    }
}

@Composable
private fun LoginSheetContentTopManualInput(
    vm: VM,
    ipAddressValue: String,
    portValue: String
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collects the VM's State again here instead of receiving it as a parameter; despite its
        // name, consoleDataError holds the whole State, and only sheetState.consoleDataError is
        // read.
        val consoleDataError by vm.state().collectAsState()

        val data = consoleDataError.sheetState.consoleDataError

        // The title fills the Box width and is centered, while contentAlignment CenterEnd places
        // the close icon over its right end.
        Box(
            modifier = Modifier.height(56.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {

            Text(
                stringResource(R.string.manually_setup),
                modifier = Modifier.fillMaxWidth(),
                color = UiTheme.colors.text._1,
                textAlign = TextAlign.Center,
                style = UiTheme.typography.bold.header18,
            )

            Icon(
                UiIcons.ClosePrimary_24_Outlined.tinted(CommonIcon.Tint("close") { LocalContentColor.current }),
                modifier = Modifier
                    .size(24.dp)
                    .roundedClickable(radius = 24.dp) { vm.onCloseSheetClicked() }
                    .testAutomationId("close_sheet")

            )
        }
        UiColumnWithDividers(
            modifier = Modifier
                .padding(top = UiTheme.window.margin.v.large)
                .fillMaxWidth()
                .background(
                    color = UiTheme.colors.surface.content,
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            // The Text keyboard type allows a hostname or URL as well as a numeric IP address.
            UiSettingsTextField(
                modifier = Modifier.testAutomationId("local_sign_in_ip_address"),
                label = stringResource(R.string.ip_or_url),
                value = ipAddressValue,
                onValueChange = vm::onIpAddressChanged,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )
            // The Number keyboard only changes the on-screen keyboard; the value stays a String
            // and any range check is left to the VM.
            UiSettingsTextField(
                modifier = Modifier.testAutomationId("local_sign_in_port"),
                label = stringResource(R.string.port),
                value = portValue,
                onValueChange = vm::onPortChanged,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
            )
        }
        // The console data error is shown in red directly under the IP/port card only while the VM
        // supplies one.
        if (data != null) {
            Text(
                data.getStringNotNull(LocalContext.current),
                modifier = Modifier
                    .padding(horizontal = UiTheme.window.margin.h.default, vertical = 6.dp)
                    .testAutomationId("manual_inputs_error"),
                color = UiTheme.colors.base.red._6,
                style = UiTheme.typography.regular.label12
            )
        }
        // Separates the IP/port card from the credential card that follows.
        Spacer(modifier = Modifier.height(UiTheme.window.margin.v.large))

        LoginInputFields(vm)
    }
}

@Composable
private fun LoginSheetContentTopNoManualInput(vm: VM) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            Icon(
                UiIcons.ClosePrimary_24_Outlined.tinted(CommonIcon.Tint("close") { LocalContentColor.current }),
                modifier = Modifier
                    .padding(top = UiTheme.window.margin.v.large)
                    .size(24.dp)
                    .roundedClickable(radius = 24.dp) { vm.onCloseSheetClicked() }
                    .testAutomationId("close_sheet")

            )
        }

        UiTextLogo()

        Spacer(modifier = Modifier.height(64.dp))

        LoginInputFields(vm)

    }
}

/**
 * Username and password live in remembered local state, so they survive recomposition but not
 * leaving composition, and the VM cannot change what these fields show.
 */
@Composable
private fun LoginInputFields(vm: VM) {
    var consoleUsernameState by remember { mutableStateOf(value = TextFieldValue()) }
    var consolePasswordState by remember { mutableStateOf(value = TextFieldValue()) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Reads only credentialsError from a second collection of the VM's State.
    val consoleDataError by vm.state().collectAsState()

    val data = consoleDataError.sheetState.credentialsError

    UiColumnWithDividers(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = UiTheme.colors.surface.content,
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        // Autofill type Username plus the Email keyboard lets the system fill saved account names.
        UiSettingsTextField(
            modifier = Modifier.testAutomationId("local_sign_in_email"),
            label = stringResource(R.string.email_username),
            value = consoleUsernameState.text,
            onValueChange = {
                consoleUsernameState = TextFieldValue(it)
                vm.onUsernameChanged(it)
            },
            hint = stringResource(R.string.enter_username),
            autofillTypes = persistentSetOf(AutofillType.Username),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
        )
        // The password field's Done action only hides the keyboard; signing in still needs the
        // button.
        UiSettingsTextField(
            modifier = Modifier.testAutomationId("local_sign_in_password"),
            label = stringResource(R.string.ui_sso_login_password_label),
            value = consolePasswordState.text,
            onValueChange = {
                consolePasswordState = TextFieldValue(it)
                vm.onPasswordChanged(it)
            },
            autofillTypes = persistentSetOf(AutofillType.Password),
            isPasswordField = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    softwareKeyboardController?.hide()
                }
            )
        )
    }
    // The credentials error is drawn below the card, outside UiColumnWithDividers, so it gets no
    // divider.
    if (data != null) Text(
        data.getStringNotNull(LocalContext.current),
        modifier = Modifier
            .padding(horizontal = UiTheme.window.margin.h.default, vertical = 6.dp)
            .testAutomationId("credentials_error"),
        color = UiTheme.colors.base.red._6,
        style = UiTheme.typography.regular.label12
    )
}

@Composable
private fun UiTextLogo() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // heightIn caps the logo at 60 dp and ContentScale.Inside only scales the image down,
        // never up, so it keeps its aspect ratio within that cap.
        Image(
            CommonImage.Res(R.drawable.img_ubiquiti_logo),
            modifier = Modifier
                .wrapContentWidth()
                .heightIn(max = 60.dp)
                .fillMaxHeight(),
            scale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(UiTheme.colors.base.neutral._8)
        )
        // Uses an explicit Black-weight TextStyle rather than a theme typography entry.
        Text(
            text = string(CommonString.Res(R.string.ui_sso_login_title)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UiTheme.window.margin.v.custom(24.dp)),
            color = UiTheme.colors.base.neutral._8,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontWeight = FontWeight.Black,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp
            )
        )
    }
}

@Composable
private fun dialogBuilder(vm: VM): @Composable (DialogEvent, () -> Unit) -> Unit =
    { event, dismissAlertAction ->
        when (event) {
            is DialogEvent.ShowDeleteConfirmation -> {
                // The confirm action reports the event's MAC to the VM first and then dismisses,
                // so the VM hears the confirmation before the dialog closes.
                val onDeleteConfirmed = remember {
                    {
                        vm.onDeleteConfirmed(event.macAddress)
                        dismissAlertAction()
                    }
                }
                // Dismissing by tapping outside or swiping only calls dismissAlertAction, so no
                // delete is reported on that path.
                UiDialog(
                    mode = UiDialog.Mode.BOTTOM,
                    background = UiTheme.colors.base.neutral._2,
                    onDismiss = dismissAlertAction,
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(UiTheme.window.margin.v.default),
                    ) {
                        UiButtonPrimary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testAutomationId("custom_ip_url_delete_confirm"),
                            onClick = onDeleteConfirmed,
                            text = stringResource(R.string.remove)
                        )
                        // Cancel closes the dialog without calling the VM, leaving the console in
                        // place.
                        UiButtonPlain(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = dismissAlertAction,
                            text = stringResource(R.string.cancel)
                        )
                    }
                }
            }


        }
    }
