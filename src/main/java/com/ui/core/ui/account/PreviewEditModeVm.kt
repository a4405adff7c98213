/*
 * Fixed view model for previewing the account picker in edit mode. It matches the default-mode
 * preview except that mode starts and stays at Mode.EDIT. No handler alters any flow, so the
 * screen cannot leave that state.
 */
package com.ui.core.ui.account

import com.ui.core.ui.common.CommonString
import kotlinx.coroutines.flow.MutableStateFlow

internal class PreviewEditModeVm : UiAccountPickerScreen.VM {
    override val title = MutableStateFlow(CommonString.Str("Your Accounts"))
    override val accounts = MutableStateFlow<List<UiAccountPickerScreen.Account>>(previewAccounts)
    override val mode = MutableStateFlow(UiAccountPickerScreen.Mode.EDIT)
    override val btnActionModeText = MutableStateFlow(CommonString.Str("Done"))
    override val btnAddAccountText = MutableStateFlow(CommonString.Str("Add Account"))

    override suspend fun onAddAccountClicked() = Unit
    override suspend fun onAccountClicked(account: UiAccountPickerScreen.Account) = Unit
    override suspend fun onActionModeClicked() = Unit
    override suspend fun onDeleteAccount(account: UiAccountPickerScreen.Account) = Unit
}
