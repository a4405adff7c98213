/*
 * Hosts the notification mute screen: the activity inflates a container layout, fills its injected
 * fields, and places a NotificationMuteFragment in that container. It watches the save request in
 * its activity-scoped NotificationViewModel and, on success, returns RESULT_OK to the caller and
 * closes.
 */
package com.ui.app.ui.main.dashboard.notification.mute

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel
import com.ui.app.ui.main.dashboard.notification.NotificationViewState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

/**
 * 通知免打扰页面
 */
class NotificationMuteActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the activity, so fragments that also request an activity view model receive this
     * same instance.
     */
    private val viewModel: NotificationViewModel by activityViewModel()

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    /**
     * Nothing is rendered from state here; the save result is handled only by the subscription in
     * onCreate.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close with a success result once the mute setting has been saved
        viewModel.asyncSubscribe(NotificationViewState::notificationSettingSaveRequest, uniqueOnly()) {
            // uniqueOnly stops an already-delivered success from firing again when the
            // subscription is restored, and setResult runs before finish so the caller receives
            // RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
        loadRootFragment(R.id.container, NotificationMuteFragment())
    }
}
