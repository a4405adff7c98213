/*
 * Lets a user's email be edited on the shared email-edit screen, backed by a
 * CommonUserEditViewModel scoped to this activity. Saving sends the email held in the current args
 * to updateUserEmail.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.detail.edit

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.user.User
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.inject.UserInjector

class UserEmailEditActivity : CommonEmailEditActivity<User, CommonUserEditViewModel>() {

    /**
     * Created only on first access. The activity context and the class name as key tie the view
     * model to this activity's view-model store, so later reads get the same instance.
     */
    private val userViewModelDelegate: Lazy<CommonUserEditViewModel> = lifecycleAwareLazy(this) {
        val viewModelClass = CommonUserEditViewModel::class
        val model = MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        )
        // Re-render whenever the activity-scoped view model emits a new state.
        model.onEach { postInvalidate() }
        model
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Sends the email the user has typed, which is kept in currentArgs.arg.
     */
    override fun requestSave(actor: User) {
        viewModel.updateUserEmail(
            actor, currentArgs.arg.email
        )
    }

    private val userViewModel: CommonUserEditViewModel
        get() = userViewModelDelegate.value

    override fun viewModel(): CommonUserEditViewModel {
        return userViewModel
    }
}
