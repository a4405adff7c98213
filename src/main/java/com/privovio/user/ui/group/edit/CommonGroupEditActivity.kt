/*
 * Base activity for editing a UserGroup. It ties the shared edit-screen behaviour to one
 * activity-scoped CommonGroupEditViewModel and injects its dependencies through UserInjector.
 */
package com.privovio.user.ui.group.edit

import android.os.Parcelable
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.inject.UserInjector

abstract class CommonGroupEditActivity<A : Parcelable> :
    CommonEditActivity<UserGroup, A, CommonGroupEditViewModel>() {

    /**
     * Because this is scoped to the activity, every call to viewModel() returns the same instance.
     */
    private val commonGroupEditViewModel: CommonGroupEditViewModel by activityViewModel()

    override fun viewModel(): CommonGroupEditViewModel = commonGroupEditViewModel

    override fun initInjector() {
        UserInjector.inject(this)
    }
}
