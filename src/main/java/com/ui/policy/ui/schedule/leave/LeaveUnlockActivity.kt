/*
 * Hosts one container that starts with LeaveUnlockFragment and reacts to three async fields of the
 * shared LeaveUnlockViewState. A successful save shows a success toast and closes the activity,
 * while a failed save shows the error. A back-press request runs the normal back handling. A
 * floors jump event brings a FloorsFragment to the front, reusing the one already added under its
 * tag. The subscriptions are registered in onCreate, before the root fragment is loaded.
 */
package com.ui.policy.ui.schedule.leave

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.schedule.leave.fragment.FloorsFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

class LeaveUnlockActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    private val viewModel: LeaveUnlockViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelSubscribe()
        loadRootFragment(R.id.container, LeaveUnlockFragment())
    }

    override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) {

    }

    /**
     * Each subscription uses uniqueOnly(), so a given result is handled once and not replayed when
     * the activity is shown again.
     */
    private fun initViewModelSubscribe() {
        viewModel.asyncSubscribe(
            LeaveUnlockViewState::saveRequest,
            uniqueOnly(),
            onSuccess = {
                appToast.showSuccess(getString(R.string.uum_unlocked_schedule_updated))
                finish()
            },
            onFail = { appToast.showError(it) }
        )
        viewModel.onAsync(
            LeaveUnlockViewState::backPressedRequest,
            uniqueOnly(),
            onSuccess = {
                onBackPressed()
            }
        )
        viewModel.onAsync(
            LeaveUnlockViewState::jumpEventRequest,
            uniqueOnly(),
            onSuccess = {
                when (it) {
                    is JumpEvent.ToFloors -> {
                        // The tag is used both to find an existing FloorsFragment and to name the
                        // new one and the back stack entry.
                        val mainTag = "FloorsFragment"
                        val tagContainerId = R.id.container
                        val tagMainFragment = supportFragmentManager.findFragmentByTag(mainTag)
                        // This is whatever fragment is currently in the container, such as
                        // LeaveUnlockFragment on the first jump.
                        val currentFragment = supportFragmentManager.findFragmentById(tagContainerId)
                        supportFragmentManager.commit {
                            if (true) {
                                slideInSlideOut()
                            } else {
                                setCustomAnimations(0, 0)
                            }
                            if (currentFragment != null) {
                                hide(currentFragment)
                            }
                            // A null lookup or a fragment of another type under the tag leads to
                            // adding a fresh instance; otherwise the existing one is shown and
                            // every other fragment is hidden.
                            if (tagMainFragment !is FloorsFragment) {
                                supportFragmentManager.fragments.forEach {
                                    hide(it)
                                }
                                add(tagContainerId, FloorsFragment.newInstance(), mainTag)
                            } else {
                                supportFragmentManager.fragments.forEach {
                                    if (tagMainFragment == it) {
                                        show(it)
                                    } else {
                                        hide(it)
                                    }
                                }
                            }
                            // Because the hide, show and add steps are on the back stack, going
                            // back reverses them and shows the earlier fragment again.
                            addToBackStack(mainTag)
                        }
                    }
                }
            }
        )
    }
}
