/*
 * Provides an abstract edit screen for access devices that creates its view model on first use
 * through the Mavericks provider and redraws after each state emission. Subclasses pick the
 * Parcelable argument type, and injection goes through the access injector.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.access.ui.device.edit

import android.os.Parcelable
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.device.AccessDevice
import com.privovio.library.mvrx._activityArgsProvider

abstract class CommonDeviceEditActivity<A : Parcelable>:
    CommonEditActivity<AccessDevice,A, CommonDeviceEditViewModel>(){

    // Activity-scoped view model; every state change invalidates this view.
    private val commonEditViewModel: CommonDeviceEditViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = CommonDeviceEditViewModel::class
        // The class name is the lookup key, and the context passes the activity's arguments from
        // _activityArgsProvider.
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        )
        viewModel.onEach { postInvalidate() }
        viewModel
    }

    /**
     * The first call runs the lazy block above and creates the view model.
     */
    override fun viewModel(): CommonDeviceEditViewModel =commonEditViewModel

    override fun initInjector() {
        AccessInjector.inject(this)
    }
}
