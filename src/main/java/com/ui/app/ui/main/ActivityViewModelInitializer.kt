/*
 * Obtains, through MavericksViewModelProvider, the main screen's view model for MainViewState
 * scoped to the given activity and its arguments. It then subscribes the activity to that view
 * model so each state emission schedules a redraw. As a Function0 it can be handed to anything
 * that expects a lazy factory.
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

internal class ActivityViewModelInitializer(private val viewModelClass: KClass<out MavericksViewModel<MainViewState>>,
                                            private val activity: BaseActivity,
                                            private val viewModelClassInlined: KClass<*>) :
  Function0<MavericksViewModel<MainViewState>> {

  override fun invoke(): MavericksViewModel<MainViewState> {
    // The lookup key comes from viewModelClassInlined, not from viewModelClass, while
    // viewModelClass supplies the class to build.
    val viewModel = MavericksViewModelProvider.get(
      viewModelClass = viewModelClass.java,
      stateClass = MainViewState::class.java,
      viewModelContext = ActivityViewModelContext(activity, activity._activityArgsProvider()),
      key = viewModelClassInlined.java.name
    )
    // onEach needs a MavericksView receiver, so an activity that does not implement MavericksView
    // makes this cast throw.
    with(activity as MavericksView) {
      viewModel.onEach(action = PostInvalidateAction(activity))
    }
    return viewModel
  }
}
