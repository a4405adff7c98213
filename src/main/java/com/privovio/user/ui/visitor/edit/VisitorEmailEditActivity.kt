/*
 * Edits a visitor's email on top of CommonEmailEditActivity, using the same activity-scoped
 * VisitorEditViewModel as the other visitor edit screens. A save request becomes an email update
 * on that model. The new email is read from currentArgs when the save happens, not when the screen
 * opens.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.visitor.edit

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.edit.CommonEmailEditActivity

class VisitorEmailEditActivity: CommonEmailEditActivity<Visitor, VisitorEditViewModel>() {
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

    /**
     * Unlike the other visitor edit screens shown, this one runs UserInjector during setup.
     */
    override fun initInjector() {
        UserInjector.inject(this)

    }

    override fun requestSave(actor: Visitor) {
        // Takes the email from currentArgs, the working copy of the arguments, and not from
        // originArgs.
        viewModel.updateEmail(actor,  currentArgs.arg.email)
      }

    override fun viewModel(): VisitorEditViewModel = userViewModel
}
