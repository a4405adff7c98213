/*
 * Edits a visitor's first and last name on top of CommonUserNameEditActivity, using the shared
 * VisitorEditViewModel. After the base class sets up the arguments, the name length is capped at
 * 50 with a MaxLengthRule. A save passes both name parts to the view model's updateName.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.visitor.edit

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.ui.detail.edit.CommonUserNameEditActivity

class VisitorNameEditActivity : CommonUserNameEditActivity<Visitor, VisitorEditViewModel>() {
    // Activity-scoped view model; every state change redraws this screen.
    private val userViewModel: VisitorEditViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = VisitorEditViewModel::class
        MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).also { model ->
            model.onEach { postInvalidate() }
        }
    }

    override fun initArgs() {
        // The rule is assigned after super.initArgs() returns, so the 50-character limit is the
        // one left in place.
        super.initArgs()
        maxLengthRule = MaxLengthRule(50)
    }

    /**
     * No dependencies are injected for this screen.
     */
    override fun initInjector() = Unit

    override fun updateUserName(actor: Visitor, firstName: String, lastName: String) {
        // Forwards the actor and both name parts unchanged; the view model call is where the
        // update happens.
        viewModel.updateName(actor, firstName, lastName)
    }

    override fun viewModel(): VisitorEditViewModel = userViewModel
}
