/*
 * Declares the data and view-model contract for an account picker. Each Account row carries an
 * avatar with its placeholder, plus an optional name, email and trailing icon. The view model
 * exposes the title, accounts, mode and button texts as state flows, and user actions arrive as
 * suspend callbacks.
 */
package com.ui.core.ui.account

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import kotlinx.coroutines.flow.StateFlow

object UiAccountPickerScreen {
	data class Account(
		val id: Int,
		val avatar: CommonImage,
		val avatarPlaceholder: CommonDrawable.Local,
		val name: CommonString?,
		val email: CommonString?,
		val trailingIcon: CommonIcon? = null,
	)

	enum class Mode {
		DEFAULT,
		EDIT,
	}

	interface VM {
		val title: StateFlow<CommonString>
		val accounts: StateFlow<List<Account>>
		val mode: StateFlow<Mode>

		val btnActionModeText: StateFlow<CommonString?>
		val btnAddAccountText: StateFlow<CommonString?>

		suspend fun onAccountClicked(account: Account)
		suspend fun onActionModeClicked()
		suspend fun onAddAccountClicked()
		suspend fun onDeleteAccount(account: Account)
	}
}
