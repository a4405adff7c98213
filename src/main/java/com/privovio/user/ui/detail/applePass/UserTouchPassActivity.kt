/*
 * Hosts UserTouchPassAssignFragment in a container and reacts to the activity-scoped
 * UserTouchPassViewModel that it shares with that fragment. When the assign request delivers,
 * onBackgroundClicked is called. A Close jump event ends the activity, attaching the pass and user
 * as the result when asked to. The loading overlay follows the assign request's Loading state.
 */
package com.privovio.user.ui.detail.applePass

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import javax.inject.Inject

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment

class UserTouchPassActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    @Inject
    lateinit var appToast: AppToast
    val viewModel: UserTouchPassViewModel by activityViewModel()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding =
        ActivityContainerImmersionLayoutBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this@UserTouchPassActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly() keeps a value that was already handled from firing again, for example after
        // the activity is recreated. The pass counts as an invite pass only when a user exists and
        // its invite email is empty.
        viewModel.asyncSubscribe(UserTouchPassState::assignApplePassRequest, uniqueOnly()) {
            withState(viewModel) {
                val isInvitePass = it.user != null && it.user.getInviteEmail().isEmpty()
                viewModel.onBackgroundClicked(true, isInvitePass)
            }
        }
        viewModel.onAsync(UserTouchPassState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is UserTouchPassState.JumpEvent.Close -> {
                    withState(viewModel) { state ->
                        val resultIntent = Intent().apply {
                            putExtra("EXTRA_DATA", AssignTouchPassArgs(state.applePass, state.user))
                        }
                        if (it.hasResult) {
                            setResult(Activity.RESULT_OK, resultIntent)
                        }
                        finish()
                    }
                }
            }
        }

        loadRootFragment(R.id.container, UserTouchPassAssignFragment())
    }

    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) {
            // Runs on each state change, so the loading overlay stays visible for as long as the
            // assign request is Loading.
            ViewUtilsK.showBaseLoading(this, it.assignApplePassRequest is Loading)
        }
    }
}
