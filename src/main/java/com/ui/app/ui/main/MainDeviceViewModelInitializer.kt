/*
 * Builds, when invoked, an activity-scoped Mavericks view model with MainDeviceViewState and ties
 * the activity's redraw to it. It wraps the activity and its args provider in an
 * ActivityViewModelContext, gets the view model stored under the name of nameSourceClass, then
 * subscribes postInvalidate to state changes.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.main

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx._activityArgsProvider
import kotlin.reflect.KClass

class MainDeviceViewModelInitializer<V1 : MavericksViewModel<MainDeviceViewState>>(
    private val viewModelClass: KClass<V1>,
    private val activity: BaseActivity,
    private val nameSourceClass: KClass<out Any>,
) : () -> V1 {

    override fun invoke(): V1 {
        val activityContext =
            ActivityViewModelContext(
                activity,
                activity._activityArgsProvider()
            )

        // The lookup key is the JVM name of nameSourceClass, so calls given the same class resolve
        // under one key.
        val key = nameSourceClass.java.name
        val viewModel: V1 = MavericksViewModelProvider.get(
            viewModelClass.java,
            MainDeviceViewState::class.java,
            activityContext, key
        )

        // Redraw the activity on every state change of the view model
        with(activity as MavericksView) {
            // The cast requires the activity to implement MavericksView, or a ClassCastException
            // is thrown.
            viewModel.onEach {
                postInvalidate()
            }
        }
        return viewModel
    }
}
