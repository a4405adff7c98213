/*
 * Provides the user-specific pieces of the shared PIN edit screen: a CommonUserEditViewModel
 * created lazily through lifecycleAwareLazy, PIN updates forwarded to it, and dependency injection
 * through UserInjector. Every state emission of the view model calls postInvalidate, so the screen
 * redraws whenever the view model's state changes.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.detail.edit

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.user.User
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.inject.UserInjector

class UserPinEditActivity : CommonUserPinEditActivity<User, CommonUserEditViewModel>() {
    // Activity-scoped view model, keyed by its class name; every state change redraws the activity
    private val userViewModelLazy: Lazy<MavericksViewModel<*>> = lifecycleAwareLazy(this) {
        val viewModelClass = CommonUserEditViewModel::class
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        )
        viewModel.onEach { postInvalidate() }
        viewModel
    }
    /**
     * The cast is needed because the lazy is typed as MavericksViewModel<*>, while the provider
     * call above builds a CommonUserEditViewModel.
     */
    private val userViewModel: CommonUserEditViewModel
        get() = userViewModelLazy.value as CommonUserEditViewModel

    /**
     * The activity keeps no PIN state itself; the view model does the update.
     */
    override fun updatePinCode(actor: User, currentPin: String) {
        userViewModel.updatePinCode(actor, currentPin)
    }

    override fun viewModel(): CommonUserEditViewModel = userViewModel

    override fun initInjector() {
        UserInjector.inject(this)
    }
}
