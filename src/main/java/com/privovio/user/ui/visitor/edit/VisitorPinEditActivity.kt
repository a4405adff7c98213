/*
 * Visitor pin-code screen that reuses the common user pin editor and hands it the visitor edit
 * view model.
 */
package com.privovio.user.ui.visitor.edit

import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.edit.CommonUserPinEditActivity

class VisitorPinEditActivity :
    CommonUserPinEditActivity<Visitor, VisitorEditViewModel>() {

    /**
     * The same instance is returned by viewModel() and receives the pin updates.
     */
    private val userViewModel by activityViewModel(VisitorEditViewModel::class)

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun viewModel(): VisitorEditViewModel {
        return userViewModel
    }

    override fun updatePinCode(actor: Visitor, currentPin: String) {
        userViewModel.updatePinCode(actor, currentPin)
    }
}
