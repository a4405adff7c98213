/*
 * Hosts the policy-details screens in one container and turns view-model state into navigation,
 * toasts, a loading overlay and closing the activity. On creation it subscribes to the view model,
 * then adds the main details fragment unless one is already under the "Main" tag. Later jump
 * events either push the locations or user-choice fragment, or open external pickers for locations
 * and users. Picker results go back into the view model, through a callback for locations and
 * through onActivityResult for users. A successful save or delete shows a done toast and finishes
 * the activity.
 */
package com.ui.policy.ui.policy.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.choose.PolicyDetailChooseUserFragment
import com.ui.policy.ui.policy.locations.PolicyDetailsLocationsFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router

import javax.inject.Inject

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class PolicyDetailsActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    /**
     * Scoped to the activity, so fragments that also use activityViewModel share this same state.
     */
    private val viewModel: PolicyDetailsViewModel by activityViewModel()

    override fun shouldMakeStatusBarIconDark() = true

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var locationsResourceCase: LocationsResourceCase

    @Inject
    lateinit var serverHolder: ServerHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModelSubscribe()

        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // stops a second copy being added on top.
        if (supportFragmentManager.findFragmentByTag("Main") !is PolicyDetailsFragment) {
            supportFragmentManager.commit {
                slideInSlideOut()
                replace(R.id.container, PolicyDetailsFragment(), "Main")
                addToBackStack("Main")
            }
        }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityContainerImmersionLayoutBinding.inflate(inflater)

    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each distinct async value once per subscription, so a
        // re-subscription after recreation does not replay an old back press or jump.
        viewModel.onAsync(PolicyDetailsState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }
        viewModel.onAsync(PolicyDetailsState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is PolicyDetailsViewModel.JumpEvent.Locations -> {
                    // While the Locations fragment is already shown, repeated Locations events add
                    // nothing, so duplicates never stack on the back stack.
                    if (supportFragmentManager.findFragmentByTag("Locations") !is PolicyDetailsLocationsFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, PolicyDetailsLocationsFragment(), "Locations")
                            addToBackStack("Locations")
                        }
                    }
                }

                is PolicyDetailsViewModel.JumpEvent.Users -> {
                    if (supportFragmentManager.findFragmentByTag("Users") !is PolicyDetailChooseUserFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, PolicyDetailChooseUserFragment(), "Users")
                            addToBackStack("Users")
                        }
                    }
                }

                is PolicyDetailsViewModel.JumpEvent.SelectLocations -> {
                    selectLocations()
                }

                is PolicyDetailsViewModel.JumpEvent.SelectUsers -> {
                    selectUsers()
                }
            }
        }

        viewModel.asyncSubscribe(PolicyDetailsState::saveRequest, uniqueOnly()) {
            appToast.showSuccess(com.ui.policy.R.string.uum_done)
            finish()
        }

        // On delete failure the error is shown as a toast and the screen stays open; on success it
        // behaves like save.
        viewModel.asyncSubscribe(PolicyDetailsState::deleteRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            appToast.showSuccess(com.ui.policy.R.string.uum_done)
            finish()
        }
    }

    private fun selectLocations() {
        // The current three resource lists and the all-locations flag seed the picker, which runs
        // in this activity's fragment manager; its callback writes the chosen three lists back
        // into the view model.
        withState(viewModel) { state ->
            locationsResourceCase.goSelectLocations(
                state.accessGroupTypeResources,
                state.elevatorListTypeResources,
                state.resourceListTypeResources,
                state.isSupportAllLocationResources,
                supportFragmentManager,
                serverHolder
            ) {
                viewModel.updateResources(
                    it.accessGroupTypeResources,
                    it.elevatorListTypeResources,
                    it.resourceListTypeResources
                )
            }
        }
    }

    private fun selectUsers() {
        // Entries are split by object_type into user ids and user-group ids; other types are
        // dropped and a null object_value becomes an empty string. For example user "a",
        // users_in_group "g" and user null give users ["a", ""] and groups ["g"].
        withState(viewModel) { state ->
            //已选人员
            val selectedUserIds = state.scheduleUserInfos.filter { info -> info.object_type == "user" }
                .map { obj -> obj.object_value ?: "" }
            //已选用户组
            val selectedUserGroupIds = state.scheduleUserInfos.filter { info -> info.object_type == "users_in_group" }
                .map { obj -> obj.object_value ?: "" }
            val oldData = ChooseUserArgsV2(selectedUserIds, selectedUserGroupIds, supportSelectAll = true)
            // Request code 2 must match the check in onActivityResult, and the current selection
            // is passed as the Mavericks argument.
            Router.build("/select/choose/person").with(Mavericks.KEY_ARG, oldData).requestCode(2).go(this@PolicyDetailsActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 2 is applied; a cancel or a missing EXTRA_DATA parcel
        // leaves the selected users unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<ChooseUserArgsV2?>("EXTRA_DATA")?.let {
                viewModel.updateUserInfoList(it)
            }
        }
    }

    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) {
            with(ViewUtilsK) {
                // Recomputed on each state change, so the overlay stays up exactly while either
                // request is loading.
                showBaseLoading(it.deleteRequest.isLoading() || it.updateRequest.isLoading())
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        with(ViewUtilsK) {
            // Runs before normal dispatch on every touch, so the focus helper sees each event
            // ahead of the child views.
            clearEditFocusOnDispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

}
