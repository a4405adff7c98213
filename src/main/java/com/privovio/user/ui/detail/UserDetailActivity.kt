/*
 * Hosts UserMainFragment in a single container and reacts to an activity-scoped
 * UserDetailViewModel. The view model is created lazily through the Mavericks provider, and each
 * state it emits posts an invalidation of this screen. invalidate reads the current state to close
 * the activity once finishing is requested or a delete has succeeded. It also drives one shared
 * loading indicator from five request fields.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.detail

import com.airbnb.mvrx.InternalMavericksApi
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.user.R
import com.privovio.user.inject.UserInjector

class UserDetailActivity : ConsoleActivity<ActivityDfContainerBinding>() {

    // Activity-scoped view model; every state change triggers a re-render of this view.
    val viewModel: UserDetailViewModel by lifecycleAwareLazy(this) {
        // The view model's class name is the key within this activity's context, so the same key
        // returns the same instance rather than a new one.
        val model = MavericksViewModelProvider.get(
            UserDetailViewModel::class.java,
            StaffDetailViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            UserDetailViewModel::class.java.name
        )
        model.onEach { postInvalidate() }
        model
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding =
        ActivityDfContainerBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing UserMainFragment, so it is
        // added only when none is found, which avoids stacking a duplicate root.
        if (findFragment(UserMainFragment::class.java) == null) {
            loadRootFragment(R.id.container, UserMainFragment())
        }
    }

    override fun invalidate(binding: ActivityDfContainerBinding) {
        withState(viewModel) {
            // The isFinishing check stops later state emissions from calling finish again while
            // the activity is already closing.
            if ((it.requestFinish || it.isDeleteSuccess) && !isFinishing) {
                finish()
            }
            with(ViewUtilsK) {
                // The indicator stays visible while any one of the five requests is loading and
                // hides only when none are.
                showBaseLoading(
                    it.userActivateRequest.isLoading()
                            || it.userDeleteRequest.isLoading()
                            || it.updateRequest.isLoading()
                            || it.userFetchInviteRequest is Loading
                            || it.userSendInviteRequest is Loading
                )
            }
        }
    }

}
