/*
 * Hosts the location-group flow in one container, swapping between the group fragment and the
 * select fragment as the activity-scoped view model requests. onCreate adds the group fragment
 * unless one is already there, seeds the view model from the intent extras, then subscribes to its
 * requests. Back and jump requests become navigation. Confirm and remove successes set RESULT_OK
 * and finish, while their failures show a toast. A missing DoorGroupBean extra marks create mode,
 * which changes the closing transition.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.location.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.inject.LocationInjector
import com.ui.location.ui.group.select.LocationGroupSelectFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.library.mvrx._activityArgsProvider

class LocationGroupActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    /**
     * Built on first access through MavericksViewModelProvider, keyed by the class name and scoped
     * to this activity, so anything using the same activity context gets this instance. The onEach
     * hook calls postInvalidate on every state change.
     */
    private val viewModel: LocationGroupViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = LocationGroupViewModel::class
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass.java,
            LocationGroupViewState::class.java,
            ActivityViewModelContext(this@LocationGroupActivity, this@LocationGroupActivity._activityArgsProvider()),
            viewModelClass.java.name
        )
        // Re-render whenever the activity-scoped state changes
        viewModel.onEach { postInvalidate() }
        viewModel
    }
    /**
     * Taken from "EXTRA_DATA_TYPE", defaulting to false when the extra is absent, and only passed
     * on to initInfo.
     */
    private val addLocationFirst: Boolean by lazy {
        intent.getBooleanExtra(
            "EXTRA_DATA_TYPE", false
        )
    }

    /**
     * Null when no "EXTRA_DATA" parcel was sent. isCreateMode is derived from this.
     */
    val args: DoorGroupBean? by lazy { intent.getParcelableExtra("EXTRA_DATA") }

    /**
     * Filled by injection; as a lateinit, reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appToast: AppToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.run {
            val fragment =
                findFragmentByTag(
                    "LocationGroupFragment"
                )
            // The tag lookup stops a second copy from being stacked when the fragment manager
            // already holds a LocationGroupFragment, for example one restored with the activity.
            if (fragment !is LocationGroupFragment) {
                commit {
                    slideInSlideOut()
                    replace(
                        R.id.container,
                        LocationGroupFragment(),
                        "LocationGroupFragment"
                    )
                    addToBackStack(
                        "LocationGroupFragment"
                    )
                }
            }
        }
        // Hands the view model the edited group (null in create mode) and the add-location flag
        // before any subscription is made.
        viewModel.initInfo(args, addLocationFirst)
        initViewModelSubscribe()
    }

    override fun initInjector() {
        LocationInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding {
        return ActivityContainerImmersionLayoutBinding.inflate(inflater)
    }

    private fun initViewModelSubscribe() {
        // onAsync reacts only to Success values. With uniqueOnly delivery, each value is handled
        // once, so a re-subscribed observer does not replay an old back press or jump.
        viewModel.onAsync(
            LocationGroupViewState::backPressedRequest,
            deliveryMode = uniqueOnly()
        ) {
            onBackPressed()
        }
        viewModel.onAsync(
            LocationGroupViewState::jumpEventRequest,
            deliveryMode = uniqueOnly()
        ) {
            // Both branches follow the same pattern. They replace the container and push the tag
            // onto the back stack, but they skip this when the tagged fragment already exists.
            // Main is matched as a single object, while SelectLocations is matched by type.
            when (it) {
                LocationGroupViewModel.JumpEvent.Main -> {
                    supportFragmentManager.run {
                        val fragment =
                            findFragmentByTag(
                                "LocationGroupFragment"
                            )
                        if (fragment !is LocationGroupFragment) {
                            commit {
                                slideInSlideOut()
                                replace(
                                    R.id.container,
                                    LocationGroupFragment(),
                                    "LocationGroupFragment"
                                )
                                addToBackStack(
                                    "LocationGroupFragment"
                                )
                            }
                        }

                    }
                }
                is LocationGroupViewModel.JumpEvent.SelectLocations -> {
                    supportFragmentManager.run {
                        val fragment =
                            findFragmentByTag(
                                "LocationGroupSelectFragment"
                            )
                        if (fragment !is LocationGroupSelectFragment) {
                            commit {
                                slideInSlideOut()
                                replace(
                                    R.id.container,
                                    LocationGroupSelectFragment(),
                                    "LocationGroupSelectFragment"
                                )
                                addToBackStack(
                                    "LocationGroupSelectFragment"
                                )
                            }
                        }

                    }
                }
            }
        }
        // On failure, the error is toasted and the activity stays open. On success, RESULT_OK is
        // returned to the caller before closing.
        viewModel.asyncSubscribe(
            LocationGroupViewState::confirmRequest,
            deliveryMode = uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }) {
            setResult(RESULT_OK)
            finish()
        }
        // Removal follows the same outcome rules as confirm: a failure toasts, and a success
        // finishes with RESULT_OK.
        viewModel.asyncSubscribe(
            LocationGroupViewState::removeRequest,
            deliveryMode = uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes through the shared helper first. The return value is still the normal
        // dispatch result.
        ViewUtilsK.clearEditFocusOnDispatchTouchEvent(this, event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The body is left empty: state changes still route here through postInvalidate, but nothing
     * on the activity's own binding reads the state.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding): Unit = withState(viewModel) { state ->

    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // Only create mode gets the down-close transition, applied after super.finish. Editing an
        // existing group keeps the default exit.
        if (isCreateMode) {
            applyDownCloseTransition()
        }
    }

    /**
     * Recomputed on each read, so it is true exactly when no "EXTRA_DATA" parcel arrived.
     */
    private val isCreateMode: Boolean
        get() = args == null
}
