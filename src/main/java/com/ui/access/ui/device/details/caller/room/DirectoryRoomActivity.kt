/*
 * Hosts the room-directory fragment and closes itself once its save request succeeds. The view
 * model is built lazily through the Mavericks provider with an activity-scoped context, and each
 * state emission schedules a redraw. invalidate then shows a progress dialog while saveRequest is
 * Loading and hides it otherwise. A successful save sets RESULT_OK and finishes the activity.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.access.ui.device.details.caller.room

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class DirectoryRoomActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    @Inject
    lateinit var appToast: AppToast

    // Activity-scoped view model; every state change triggers a redraw of this view.
    private val viewModel: DirectoryRoomViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = DirectoryRoomViewModel::class
        MavericksViewModelProvider.get(
            viewModelClass.java,
            DirectoryRoomState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply {
            // postInvalidate queues the redraw instead of running invalidate inside the state
            // callback.
            onEach { postInvalidate() }
        }
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding = ActivityDfContainerBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly keeps the same successful save from being delivered again when this
        // subscription is recreated, so the result and finish happen once per save.
        viewModel.asyncSubscribe(DirectoryRoomState::saveRequest, uniqueOnly(), onSuccess = {
            setResult(RESULT_OK)
            finish()
        })
        loadRootFragment(R.id.container, DirectoryRoomFragment())
    }

    override fun invalidate(binding: ActivityDfContainerBinding) {
        // Uninitialized, Success and Fail all fall through to hiding the dialog, so a failed save
        // never leaves it showing.
        withState(viewModel) { state ->
            if (state.saveRequest is Loading) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

}
