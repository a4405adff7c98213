/*
 * Lets the user edit a first and last name on top of the shared name-edit screen. It supplies the
 * activity-scoped view model and forwards the save to its updateUserName. It also reports one
 * auto-capitalization flag per field to the base screen.
 */
package com.privovio.user.ui.detail.edit

import com.privovio.data.models.user.User
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.inject.UserInjector

class UserNameEditActivity : CommonUserNameEditActivity<User, CommonUserEditViewModel>() {

    private val userViewModel: CommonUserEditViewModel by activityViewModel()

    override fun viewModel(): CommonUserEditViewModel {
        return userViewModel
    }

    override fun updateUserName(actor: User, firstName: String, lastName: String) {
        viewModel.updateUserName(actor, firstName, lastName)
    }

    /**
     * Both flags start true and nothing here sets them back to true. Once a field has been
     * emptied, capitalization stays off for that field until the activity is recreated.
     */
    private var autoCapitalizeFirstName = true
    private var autoCapitalizeLastName = true

    override fun autoCapitalizeFirstName(): Boolean {
        return autoCapitalizeFirstName
    }

    override fun autoCapitalizeLastName(): Boolean {
        return autoCapitalizeLastName
    }

    // Once the field has been cleared, auto-capitalization is turned off for it
    override fun firstNameChanged(firstName: String) {
        if (firstName.isEmpty()) {
            autoCapitalizeFirstName = false
            controller.requestModelBuild()
        }
    }

    /**
     * Works the same way as firstNameChanged, for the last-name field. Non-empty text leaves the
     * flag alone and requests no rebuild.
     */
    override fun lastNameChanged(lastName: String) {
        if (lastName.isEmpty()) {
            autoCapitalizeLastName = false
            controller.requestModelBuild()
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }
}
