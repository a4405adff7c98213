/*
 * Hosts the touch pass detail screen: it puts TouchPassDetailFragment in R.id.container and swaps
 * in device or log pages when the shared view model asks for them. The activity-scoped
 * TouchPassDetailViewModel is the hub. Its jumpEventRequest result picks which page to show, and
 * the device page calls back into it to refresh. Each page replaces the container under its own
 * tag and back-stack entry, so pressing back returns to the previous page.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.identification.ui.touchpass.detail

import com.airbnb.mvrx.InternalMavericksApi
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.identification.R
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceArgs
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceFragment
import com.privovio.identification.ui.touchpass.detail.log.TouchPassLogFragment
import com.privovio.library.mvrx._activityArgsProvider

class TouchPassDetailActivity : ConsoleActivity<ActivityDfContainerBinding>() {
    // Activity-scoped view model; every state change triggers postInvalidate().
    val viewModel: TouchPassDetailViewModel by lifecycleAwareLazy(this) {
        // The view model is keyed by its class name in the activity's store, so fragments that ask
        // for the activity view model by the same key get this same instance.
        val viewModelClass = TouchPassDetailViewModel::class
        MavericksViewModelProvider.get(
            viewModelClass.java,
            TouchPassDetailState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the root fragment itself, so adding it
        // again here would stack a second copy.
        if (findFragment(TouchPassDetailFragment::class.java) == null) {
            loadRootFragment(R.id.container, TouchPassDetailFragment())
        }

        // onAsync runs the block only on a successful result, and uniqueOnly() limits it to values
        // not already delivered, so a re-emitted state does not repeat the navigation.
        viewModel.onAsync(TouchPassDetailState::jumpEventRequest, uniqueOnly()) {
            val fragmentManager = supportFragmentManager
            val containerId = R.id.container
            when (it) {
                is TouchPassDetailViewModel.JumpEvent.DevicePageEvent -> {
                    val currentFragment =
                        fragmentManager.findFragmentByTag("Device")
                    // A repeated device event while that page is already showing under the
                    // "Device" tag does nothing, so the back stack never holds two copies.
                    if (currentFragment !is TouchPassDeviceFragment) {
                        fragmentManager.commit {
                            slideInSlideOut()
                            val refreshFragment =
                                TouchPassDeviceFragment.create(
                                    TouchPassDeviceArgs(
                                        it.id,
                                        it.deviceName,
                                        it.device
                                    )
                                ) {
                                    // The refresh callback goes back to the shared view model.
                                    viewModel.refresh(false, true)
                                }
                            replace(
                                containerId,
                                refreshFragment,
                                "Device"
                            )
                            // The named back-stack entry makes back pop the device page and
                            // restore whatever the container held before.
                            addToBackStack("Device")
                        }
                    }
                }

                is TouchPassDetailViewModel.JumpEvent.LogPageEvent -> {
                    val currentFragment =
                        fragmentManager.findFragmentByTag("Log")
                    // The log page uses the same guard, keyed on the "Log" tag.
                    if (currentFragment !is TouchPassLogFragment) {
                        fragmentManager.commit {
                            slideInSlideOut()
                            replace(containerId, TouchPassLogFragment(), "Log")
                            addToBackStack("Log")
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by the base class; it reads the state but updates no views.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) {}
}
