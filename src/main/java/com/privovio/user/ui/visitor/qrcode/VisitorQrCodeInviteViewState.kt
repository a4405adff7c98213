/*
 * Immutable MvRx state for inviting a visitor by QR code: the visitor, optional settings, editable
 * invite fields and flags, plus three request statuses that each start Uninitialized.
 */
package com.privovio.user.ui.visitor.qrcode

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorSettings

/**
 * Updates are made by copying this data class; showLoading and update default to true for a fresh
 * state.
 */
data class VisitorQrCodeInviteViewState(
    val visitor: Visitor,
    val visitorSettings: VisitorSettings? = null,
    val email: String = "",
    val msg: String = "",
    val company: String = "",
    val address: String = "",
    val isDefault: Boolean = false,
    val showEmailEditRules: Boolean = false,
    val visitorSettingsRequest: Async<Any?> = Uninitialized,
    val resetSettingsRequest: Async<Any?> = Uninitialized,
    val inviteRequest: Async<Any?> = Uninitialized,
    val showLoading: Boolean = true,
    val update: Boolean = true
) : MvRxState {

    // Initial state: pre-fills the email from the visitor
    constructor(visitor: Visitor) : this(visitor, email = visitor.email)
}
