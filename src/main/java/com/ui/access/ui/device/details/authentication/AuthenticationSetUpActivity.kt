/*
 * Hosts the authentication setup screens in one fragment container and switches between them when
 * the view model signals. On creation it first subscribes to two async requests in the view
 * model's state. A back-press request calls onBackPressed. A Select jump request pushes the select
 * fragment. It then shows the setup fragment as the first screen. Both transactions are added to
 * the back stack, so going back from select returns to setup.
 */
package com.ui.access.ui.device.details.authentication

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.args.DeviceTwoAuthArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args

class AuthenticationSetUpActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    private val viewModel: AuthenticationSetUpViewModel by activityViewModel()

    private val args: DeviceTwoAuthArgs by args()

    override fun initInjector() = AccessInjector.inject(this)

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun invalidate(binding: ActivityDfContainerBinding) {
        withState(viewModel) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueOnly delivers each request value at most once, so re-subscribing after recreation
        // does not replay an old back press.
        viewModel.onAsync(AuthenticationSetUpState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }

        viewModel.onAsync(AuthenticationSetUpState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                AuthenticationSetUpViewModel.JumpEvent.Select -> {
                    // Only replace when the select fragment is not already shown
                    when (supportFragmentManager.findFragmentByTag("select")) {
                        // The tag lookup stops a repeated Select event from stacking a second
                        // select fragment on top of one already shown.
                        !is AuthenticationSetupSelectFragment -> {
                            supportFragmentManager.commit {
                                slideInSlideOut()
                                replace(
                                    R.id.container,
                                    AuthenticationSetupSelectFragment(),
                                    "select"
                                )
                                // Putting this on the back stack lets the back-press request pop
                                // select and reveal the setup fragment underneath.
                                addToBackStack("select")
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // After a configuration change, the FragmentManager restores the fragment tagged "setup",
        // so this check skips adding a duplicate.
        when (supportFragmentManager.findFragmentByTag("setup")) {
            !is AuthenticationSetUpFragment -> {
                supportFragmentManager.commit {
                    slideInSlideOut()
                    replace(R.id.container, AuthenticationSetUpFragment(), "setup")
                    addToBackStack("setup")
                }
            }
            else -> {}
        }
    }
}
