/*
 * Hosts the notification settings screen by placing NotificationSettingFragment into a container
 * layout. An activity-scoped NotificationViewModel is built lazily, and each of its state
 * emissions calls postInvalidate, which leads to invalidate. There, a progress dialog is shown
 * while the settings save request is Loading. When that request succeeds, the activity returns
 * RESULT_OK to its caller and finishes.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.main.dashboard.notification.setting

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel
import com.ui.app.ui.main.dashboard.notification.NotificationViewState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class NotificationSettingActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    @Inject
    lateinit var appToast: AppToast

    // Activity-scoped view model; every state change triggers a re-render of this activity.
    private val viewModel: NotificationViewModel by lifecycleAwareLazy(this) {
        // The instance is keyed by the view model's class name and built from this activity and
        // its arguments.
        val model = MavericksViewModelProvider.get(
            NotificationViewModel::class.java,
            NotificationViewState::class.java,
            ActivityViewModelContext(this, this._activityArgsProvider()),
            NotificationViewModel::class.java.name
        )
        model.onEach { postInvalidate() }
        model
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the success branch is handled, because the trailing lambda is the success callback.
        // uniqueOnly stops the same successful value from being delivered a second time.
        viewModel.asyncSubscribe(NotificationViewState::notificationSettingSaveRequest, uniqueOnly()) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The fragment goes into the container view of the inflated ActivityDfContainerBinding
        // layout.
        loadRootFragment(R.id.container, NotificationSettingFragment())

    }

    /**
     * Every state other than Loading, including Uninitialized, Success and Fail, hides the dialog.
     * A failed save therefore leaves the screen open with no dialog showing.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) { state ->
        when (state.notificationSettingSaveRequest) {
            is Loading -> showProgressDialog()
            else -> hideProgressDialog()
        }
    }
}
