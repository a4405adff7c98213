/*
 * Hosts the group detail flow in one container, where a settings fragment is shown first and a
 * user fragment is pushed when the view model emits a jump event. On each state change it finishes
 * the activity if the state asks for it, and shows a loading indicator while any of three requests
 * runs. A choose-user event routes to a separate screen with request code 1000. A successful
 * result for that code is passed back through assignUserSuccess.
 */
package com.privovio.user.ui.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.group.fragment.GroupSettingFragment
import com.privovio.user.ui.group.fragment.GroupUserFragment

class GroupDetailActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {
    val viewModel: GroupDetailViewModel by activityViewModel()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater) =
        ActivityContainerImmersionLayoutBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    /**
     * Runs again on every state change, so the isFinishing check stops finish from being called
     * again while the activity is already closing.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) = withState(
        viewModel
    ) { state ->
        if (state.requestFinish && !isFinishing) {
            finish()
        }
        with(ViewUtilsK) {
            // The loading indicator stays visible as long as at least one of the policy,
            // assign-user or action requests is loading.
            this@GroupDetailActivity.showBaseLoading(
                state.updatePolicyRequest.isLoading() || state.assignUserRequest.isLoading() || state.actionRequest.isLoading(),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly means each distinct jump event is handled once, so re-emitted state does not
        // repeat the navigation.
        viewModel.onAsync(GroupDetailViewState::jumpEventRequest, uniqueOnly(), onSuccess = {
            when (it) {
                is GroupDetailViewModel.JumpEvent.ChooseUserEvent -> {
                    Router.build("/group/choose/user")
                        .with("mavericks:arg", it.args)
                        .requestCode(1000)
                        .go(this)
                }

                is GroupDetailViewModel.JumpEvent.UserPageEvent -> {
                    supportFragmentManager.run {
                        // The tag check keeps a second user fragment off the back stack if the
                        // event fires while one is already shown.
                        if (findFragmentByTag("User") !is GroupUserFragment) {
                            commit {
                                slideInSlideOut()
                                replace(R.id.container, GroupUserFragment(), "User")
                                addToBackStack("User")
                            }
                        }
                    }
                }
            }

        })

        supportFragmentManager.run {
            // After recreation the fragment manager restores the tagged settings fragment, so this
            // check avoids adding a duplicate on top of it.
            if (findFragmentByTag("Main") !is GroupSettingFragment) {
                commit {
                    slideInSlideOut()
                    replace(R.id.container, GroupSettingFragment(), "Main")
                    addToBackStack("Main")
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code given to the chooser route, and cancelled results or other
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            viewModel.assignUserSuccess()
        }
    }

    companion object
}
