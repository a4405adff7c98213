package com.ui.core.ui.account

import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.R
import com.ui.core.ui.icons.UiIcons

/**
 * Sample accounts for the picker previews; the first one is marked as the current account.
 */
internal val previewAccounts: List<UiAccountPickerScreen.Account> = listOf(
    UiAccountPickerScreen.Account(
        id = 1,
        avatar = CommonImage.Res(R.drawable.ic_default_avatar),
        avatarPlaceholder = CommonImage.Res(R.drawable.ic_default_avatar),
        name = CommonString.Str("Jane Doe"),
        email = CommonString.Str("jane.doe@example.com"),
        trailingIcon = UiIcons.CheckMark_24_Filled,
    ),
    UiAccountPickerScreen.Account(
        id = 2,
        avatar = CommonImage.Res(R.drawable.ic_default_avatar),
        avatarPlaceholder = CommonImage.Res(R.drawable.ic_default_avatar),
        name = CommonString.Str("John Doe"),
        email = CommonString.Str("john.doe@example.com"),
    ),
)
