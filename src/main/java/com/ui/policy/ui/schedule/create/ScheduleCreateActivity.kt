/*
 * Drives the screen for creating a schedule: it puts ScheduleCreateFragment in the container and
 * sets the toolbar to edit mode, with save calling the view model's create action. Every view
 * model state change calls postInvalidate, and invalidate shows toolbar progress while the create
 * request is loading. When that request succeeds, the activity shows a success toast, returns
 * RESULT_OK and finishes with a down-close transition. Touches outside a focused EditText clear
 * its focus and hide the keyboard.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.policy.ui.schedule.create

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.databinding.PolicyActivityCreateV2Binding
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class ScheduleCreateActivity : MvRxActivityWithBinding<PolicyActivityCreateV2Binding>() {

    @Inject
    lateinit var appToast: AppToast

    // Activity-scoped view model that re-renders the activity on every state change
    private val viewModel: ScheduleCreateViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = ScheduleCreateViewModel::class
        // The key is the view model class name, so lookups from this activity get the same
        // instance instead of a new one.
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = ScheduleCreateViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.java.name
        ).apply {
            // Each emitted state schedules invalidate, so the toolbar follows the request status
            // without any other subscription.
            onEach { postInvalidate() }
        }
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): PolicyActivityCreateV2Binding {
        return PolicyActivityCreateV2Binding.inflate(inflater)
    }

    override fun invalidate(binding: PolicyActivityCreateV2Binding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.uiState.update {
                // Progress shows only while the request is Loading; a later success or failure
                // turns it off on the next invalidate.
                it.copy(showProgress = state.createRequest is Loading)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is loaded on every onCreate.
        loadRootFragment(R.id.container, ScheduleCreateFragment())
        binding.uiToolbarView.init(
            title = getString(R.string.policy_schedule_create_title),
            saveBtnText = getString(R.string.uum_create),
            mode = UiToolbarMode.Edit,
            onBackClick = { finish() },
            onSaveBtnClick = { viewModel.onCreateClicked() },
        )

        // uniqueOnly() keeps a success that was already handled from finishing the activity again
        // when the subscription restarts; the trailing lambda runs only on success.
        viewModel.asyncSubscribe(ScheduleCreateViewState::createRequest, uniqueOnly()) {
            appToast.showSuccess(R.string.policy_schedule_created)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus is EditText) {
            val focusedView = currentFocus as EditText
            val outRect = Rect()
            focusedView.getGlobalVisibleRect(outRect)
            // The touch point is compared with the field's visible bounds; only a touch outside
            // them drops focus and the keyboard.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                focusedView.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
        // The event is still dispatched, so the tap that closed the keyboard also reaches the view
        // under it.
        return super.dispatchTouchEvent(event)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // The transition is applied right after super.finish so the closing animation replaces the
        // default one.
        applyDownCloseTransition()
    }
}
