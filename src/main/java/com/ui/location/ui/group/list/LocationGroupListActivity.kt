/*
 * Hosts the location group list screen. It places LocationGroupListFragment into the container and
 * listens to the activity-scoped view model for one-shot back and navigation requests. Both
 * navigation events open the "/location/details" route with request code 1: the create event opens
 * it empty with an up-open transition, and the group event passes the selected group's info. When
 * that screen finishes with RESULT_OK, the list is refreshed.
 */
package com.ui.location.ui.group.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.inject.LocationInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router

class LocationGroupListActivity :
    ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    private val viewModel by activityViewModel<LocationGroupListViewModel>()
    override fun initInjector() {
        LocationInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding {
        return ActivityContainerImmersionLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(
            R.id.container,
            LocationGroupListFragment()
        )
        initViewModelSubscribe()
    }

    private fun initViewModelSubscribe() {
        // The uniqueOnly delivery mode makes each successful request act once, so the same value
        // is not replayed when the subscription restarts.
        viewModel.onAsync(
            asyncProp = LocationGroupListViewState::backPressedRequest,
            deliveryMode = uniqueOnly(),
            onSuccess = {
                onBackPressed()
            }
        )
        viewModel.onAsync(
            asyncProp = LocationGroupListViewState::jumpEventRequest,
            deliveryMode = uniqueOnly(),
            onSuccess = {
                when (it) {
                    LocationGroupListViewModel.JumpEvent.CreateLocationGroup -> {
                        // Request code 1, used here and in the next branch, is the value
                        // onActivityResult checks before it refreshes.
                        Router.build("/location/details").applyUpOpenTransition()
                            .requestCode(1)
                            .go(this)
                    }

                    is LocationGroupListViewModel.JumpEvent.GoLocationGroup -> {
                        Router.build("/location/details")
                            .with("EXTRA_DATA", it.info)
                            .requestCode(1)
                            .go(this)
                    }
                }

            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a cancelled details screen or any other request code leaves
        // the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            viewModel.refresh()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every touch, before the normal dispatch.
        ViewUtilsK.clearEditFocusOnDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Draws nothing from state at activity level.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) = withState(viewModel) {

    }

    override fun shouldMakeStatusBarIconDark(): Boolean = true

    companion object
}
