package com.ui.core.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain

/**
 * The account picking screen: a header with a close button, the title and the action-mode button
 * (edit / done), the accounts, and the add-account button. In default mode a tap on an account
 * picks it; in edit mode each account gets a minus button that deletes it. Every action goes to
 * the [vm], which updates the screen through its flows.
 * @param closeSheet called by the close button.
 */
@Composable
fun UiAccountPickerScreen(
    vm: UiAccountPickerScreen.VM,
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutine = rememberCoroutineScope()
    val title by vm.title.collectAsState()
    val accounts by vm.accounts.collectAsState()
    val mode by vm.mode.collectAsState()
    val actionModeText by vm.btnActionModeText.collectAsState()
    val addAccountText by vm.btnAddAccountText.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UiTheme.window.margin.h.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                modifier = Modifier.testAutomationId("ui_account_picker_close"),
                onClick = closeSheet,
            ) {
                Icon(icon = UiIcons.ClosePrimary_24_Outlined)
            }
            Text(
                text = string(title),
                modifier = Modifier.weight(1f),
                color = UiTheme.colors.text._1,
                style = UiTheme.typography.bold.header16,
            )
            actionModeText?.let { text ->
                TextButton(
                    modifier = Modifier.testAutomationId("ui_account_picker_action_mode"),
                    onClick = { coroutine.launch { vm.onActionModeClicked() } },
                ) {
                    Text(text = string(text), color = UiTheme.colors.base.blue._6)
                }
            }
        }

        accounts.forEach { account ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (mode == UiAccountPickerScreen.Mode.EDIT) {
                    IconButton(
                        modifier = Modifier.testAutomationId("ui_account_picker_delete"),
                        onClick = { coroutine.launch { vm.onDeleteAccount(account) } },
                    ) {
                        UiAccountPickerScreenSingletons.minusIcon()
                    }
                }
                UiAccountStrip(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = mode == UiAccountPickerScreen.Mode.DEFAULT) {
                            coroutine.launch { vm.onAccountClicked(account) }
                        },
                    avatar = account.avatar,
                    avatarPlaceholder = account.avatarPlaceholder,
                    name = account.name?.stringPlain(),
                    email = account.email?.stringPlain(),
                    trailingIcon = account.trailingIcon.takeIf { mode == UiAccountPickerScreen.Mode.DEFAULT },
                )
            }
        }

        addAccountText?.let { text ->
            Spacer(Modifier.height(8.dp))
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth()
                    .testAutomationId("ui_account_picker_add_account"),
                onClick = { coroutine.launch { vm.onAddAccountClicked() } },
                text = text.stringPlain(),
            )
        }
        Spacer(Modifier.height(UiTheme.window.margin.v.default))
    }
}
