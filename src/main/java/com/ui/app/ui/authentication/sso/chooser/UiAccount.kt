/*
 * Converts the SSO account set into account-picker rows, one per account, where only the account
 * whose UUID matches the selected one carries a blue check mark.
 */
package com.ui.app.ui.authentication.sso.chooser

import com.ui.access.app.R
import com.ui.core.ui.account.UiAccountPickerScreen
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.sso.account.UiAccount
import java.net.URI
import java.util.UUID

/**
 * One drawable shared by all rows: the avatar for accounts without a URL, and the placeholder and
 * fallback for URL avatars.
 */
private val avatarPlaceholder = CommonImage.Res(R.drawable.ic_default_avatar)

/**
 * The row id is the UUID's hashCode, and rows keep the set's iteration order.
 */
fun Set<UiAccount>.toAccounts(selectedAccount: UUID): List<UiAccountPickerScreen.Account> {
    return map {
        UiAccountPickerScreen.Account(
            id = it.uuid.hashCode(),
            avatar = it.avatar?.let { avatarUrl ->
                CommonImage.Url(
                    url = URI.create(avatarUrl),
                    placeholder = avatarPlaceholder,
                    fallback = avatarPlaceholder
                )
            } ?: avatarPlaceholder,
            avatarPlaceholder = avatarPlaceholder,
            name = CommonString.Str(it.username),
            email = CommonString.Str(it.email),
            // Only the currently selected account gets a blue check mark
            trailingIcon = if (selectedAccount == it.uuid) {
                // The tint colour comes from a lambda that reads the current theme.
                UiIcons.CheckMark_24_Filled.tinted(
                    CommonIcon.Tint("checkmark") {
                        UiTheme.colors.base.blue._6
                    }
                )
            } else {
                null
            }
        )
    }
}
