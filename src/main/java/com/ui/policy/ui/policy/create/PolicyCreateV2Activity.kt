/*
 * Runs a policy-creation flow inside one container, swapping fragments and opening pickers in
 * response to jump events from an activity-scoped view model. The view model is created lazily,
 * and each state emission schedules invalidate, which shows a loading overlay while the create
 * request is in flight. Subscriptions are registered in onCreate before the first fragment is
 * added. Location picks return through a callback and user picks through onActivityResult, and
 * both are written back into the view model. A successful create shows a toast, returns RESULT_OK
 * and closes the screen.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.policy.ui.policy.create

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.choose.PolicyCreateChooseUserFragment
import com.ui.policy.ui.policy.locations.PolicyCreateLocationsFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.router.Router
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class PolicyCreateV2Activity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    // Activity-scoped view model; every state change invalidates the view
    private val viewModel: PolicyCreateV2ViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = PolicyCreateV2ViewModel::class
        // The view model class name is the lookup key, and the activity arguments seed the initial
        // state.
        MavericksViewModelProvider.get(
            viewModelClass.java,
            PolicyCreateV2State::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply {
            // Each emitted state posts an invalidate instead of redrawing synchronously.
            onEach { postInvalidate() }
        }
    }

    @Inject
    lateinit var locationsResourceCase: LocationsResourceCase

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var appToast: AppToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModelSubscribe()
        // The tag check stops a restored "Main" fragment from being replaced, and the back stack
        // from gaining a second entry, when the activity is recreated.
        if (supportFragmentManager.findFragmentByTag("Main") !is PolicyCreateFragment) {
            supportFragmentManager.commit {
                slideInSlideOut()
                replace(R.id.container, PolicyCreateFragment(), "Main")
                // The first screen is also pushed onto the back stack under "Main".
                addToBackStack("Main")
            }
        }
    }

    /**
     * The injected fields below are filled here through PolicyInjector.
     */
    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding {
        return ActivityContainerImmersionLayoutBinding.inflate(inflater)
    }

    private fun initViewModelSubscribe() {
        // With uniqueOnly, each distinct successful value is handled once, so a repeated delivery
        // of the same state does not trigger back navigation again.
        viewModel.onAsync(
            PolicyCreateV2State::backPressedRequest,
            uniqueOnly()
        ) {
            onBackPressed()
        }
        viewModel.onAsync(
            PolicyCreateV2State::jumpEventRequest,
            uniqueOnly()
        ) {
            // Locations and Users swap the container fragment. SelectLocations and SelectUsers
            // open pickers and leave the current fragment in place. The tag checks stop the same
            // screen from being stacked twice.
            if (it is PolicyCreateV2ViewModel.JumpEvent.Locations) {
                if (supportFragmentManager.findFragmentByTag("Locations") !is PolicyCreateLocationsFragment) {
                    supportFragmentManager.commit {
                        slideInSlideOut()
                        replace(R.id.container, PolicyCreateLocationsFragment(), "Locations")
                        addToBackStack("Locations")
                    }
                }
            } else if (it is PolicyCreateV2ViewModel.JumpEvent.Users) {
                if (supportFragmentManager.findFragmentByTag("Users") !is PolicyCreateChooseUserFragment) {
                    supportFragmentManager.commit {
                        slideInSlideOut()
                        replace(R.id.container, PolicyCreateChooseUserFragment(), "Users")
                        addToBackStack("Users")
                    }
                }
            } else if (it is PolicyCreateV2ViewModel.JumpEvent.SelectLocations) {
                selectLocations()
            } else if (it is PolicyCreateV2ViewModel.JumpEvent.SelectUsers) {
                selectUsers()
            }
        }
        // Runs only when the create request succeeds. While it is loading, invalidate shows the
        // overlay instead.
        viewModel.asyncSubscribe(
            PolicyCreateV2State::createRequest,
            uniqueOnly()
        ) {
            appToast.showSuccess(R.string.policy_created)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun selectLocations() {
        // The picker is given the current three resource lists and the all-locations flag, and its
        // callback writes the new selection back through updateResources.
        withState(viewModel) { state ->
            locationsResourceCase.goSelectLocations(
                state.accessGroupTypeResources,
                state.elevatorListTypeResources,
                state.resourceListTypeResources,
                state.isSupportAllLocationResources,
                supportFragmentManager,
                serverHolder
            ) { result ->
                viewModel.updateResources(
                    result.accessGroupTypeResources,
                    result.elevatorListTypeResources,
                    result.resourceListTypeResources
                )
            }

        }
    }

    private fun selectUsers() {
        withState(viewModel) { state ->
            val userGroups = state.scheduleGroupInfos.map {
                it.uniqueId
            }
            val users = state.scheduleUserInfos.map {
                it.uniqueId
            }
            val chooseUserArgsV2 = ChooseUserArgsV2(
                userIds = users,
                userGroupIds = userGroups,
                supportSelectAll = true
            )
            // Request code 2 is the value onActivityResult checks to recognise this chooser's
            // result.
            Router.build("/select/choose/person")
                .with(Mavericks.KEY_ARG, chooseUserArgsV2)
                .requestCode(2)
                .go(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled result, null data or a missing "EXTRA_DATA" extra leave
        // the state unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.getParcelableExtra<ChooseUserArgsV2>("EXTRA_DATA")?.let { chooseUserArgsV2 ->
                    viewModel.updateUserInfoList(chooseUserArgsV2)
                }
            }
        }
    }

    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) { state ->
            with(ViewUtilsK) {
                // Loading is shown only while createRequest is in progress. It hides again once
                // the request succeeds or fails.
                showBaseLoading(state.createRequest.isLoading())
            }
        }
    }

    override fun finish() {
        super.finish()
        // The transition is applied after super.finish so that it becomes the exit animation.
        applyDownCloseTransition()
    }

    /**
     * use dark status bar icons
     */
    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        with(ViewUtilsK) {
            // Edit-text focus is cleared on each touch before normal dispatch continues.
            clearEditFocusOnDispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
