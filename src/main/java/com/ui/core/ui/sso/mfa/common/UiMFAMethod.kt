package com.ui.core.ui.sso.mfa.common

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString

/**
 * Data class that contains fields for MFA methods list.
 *
 * @constructor Create UI MFA method data for view.
 * @param id MFA ID `String`.
 * @param image MFA icon `CommonIcon`.
 * @param drawAsIconWithBorder `true` to draw as icon with border `Boolean`.
 * @param title MFA title `CommonString`.
 * @param subtitle MFA subtitle `CommonString`.
 */
data class UiMFAMethod(
    val id: String,
    val image: CommonIcon,
    val drawAsIconWithBorder: Boolean,
    val title: CommonString,
    val subtitle: CommonString
)
