/*
 * Builds, when invoked, an activity-scoped Mavericks view model holding MainPlayerViewState and
 * subscribes the activity's redraw to it. The activity and its args provider form the
 * ActivityViewModelContext, the view model is fetched under nameSourceClass's name, and each state
 * change calls postInvalidate.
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

class MainPlayerViewModelInitializer<V1 : MavericksViewModel<MainPlayerViewState>>(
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

        // Using the class's JVM name as key means instances built from the same source class share
        // one lookup key.
        val key = nameSourceClass.java.name

        val viewModel: V1 = MavericksViewModelProvider.get(
            viewModelClass.java,
            MainPlayerViewState::class.java,
            activityContext, key
        )
        // Redraw the activity on every state change of the view model
        with(activity as MavericksView) {
            // The activity must implement MavericksView for the cast above to succeed.
            viewModel.onEach {
                postInvalidate()
            }
        }

        return viewModel
    }


}
