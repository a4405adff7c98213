/*
 * Reuses the user-chooser screen to assign the picked users to a group. The chosen users go to the
 * group edit view model, the state of its save request drives the toolbar progress indicator, and
 * a successful save finishes the activity with an empty result Intent.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.group.edit

import com.airbnb.mvrx.InternalMavericksApi
import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.user.User
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.databinding.CuActivitySelectedUserBinding
import com.privovio.user.ui.chooseuser.ChooseUserActivity

class GroupUserEditActivity : ChooseUserActivity() {

    // Activity-scoped view model; every state change redraws this activity.
    private val commonGroupEditViewModelDelegate = lifecycleAwareLazy(this) {
        val cls = CommonGroupEditViewModel::class.java
        // Using the class name as the key makes the provider hand back one shared instance for
        // this activity context.
        val defaultKey = CommonGroupEditViewModel::class.java.name

        val viewModel = MavericksViewModelProvider.get(
            cls,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            defaultKey,
        )
        viewModel.onEach {
            postInvalidate()
        }
        viewModel
    }
    private val commonGroupEditViewModel by commonGroupEditViewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only success is handled here, so a failed save leaves the activity open.
        commonGroupEditViewModel.onAsync(CommonEditViewState::saveRequest, onSuccess = {
            finishWithIntent(Intent())
        })
    }

    override fun assignUsers(users: List<User>, selectAll: Boolean) {
        // A missing group id is sent as an empty string, and selectAll is not used.
        commonGroupEditViewModel.assignUser2Group(args.groupId ?: "", users)
    }

    override fun invalidate(binding: CuActivitySelectedUserBinding) {
        withState(commonGroupEditViewModel) {
            // The spinner shows only while the save is Loading and hides for every other state.
            binding.uiToolbarView.updateShowProgress(it.saveRequest is Loading)
        }
        super.invalidate(binding)
    }
}
