/*
 * Base for user edit screens. It fixes the actor type to User and the view model to an
 * activity-scoped CommonUserEditViewModel, and it injects through UserInjector when initInjector
 * is called.
 */
package com.privovio.user.ui.detail.edit

import android.os.Parcelable
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.data.models.user.User
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.inject.UserInjector

abstract class CommonUserEditActivity<A : Parcelable> :
    CommonEditActivity<User, A, CommonUserEditViewModel>() {

    private val userViewModel: CommonUserEditViewModel by activityViewModel()

    override fun viewModel() = userViewModel

    override fun initInjector() {
        UserInjector.inject(this)
    }

}
