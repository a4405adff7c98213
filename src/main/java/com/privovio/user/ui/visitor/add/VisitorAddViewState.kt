/*
 * Carries the add-visitor screen state as one immutable Mavericks state: an AddVisitor value, four
 * async request statuses that start Uninitialized, field validity flags and two mode switches.
 */
package com.privovio.user.ui.visitor.add

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.AddVisitor
import com.privovio.data.models.visitor.Visitor

/**
 * By default both name flags read valid while the email flag reads invalid.
 */
data class VisitorAddViewState(
    val addVisitor: AddVisitor = AddVisitor(),
    val locationsRequest: Async<Any> = Uninitialized,
    val scheduleRequest: Async<Any> = Uninitialized,
    val addVisitorRequest: Async<JsonResult<Visitor>> = Uninitialized,
    val visitorSettingsRequest: Async<Any> = Uninitialized,
    val isFirstNameValidate: Boolean = true,
    val isLastNameValidate: Boolean = true,
    val isEmailValidate: Boolean = false,
    val update: Boolean = false,
    val selectCardFromReader: Boolean = false
) : MvRxState
