/*
 * Hosts the visitor QR-code invite screen: it inflates the shared container layout, runs user
 * injection, and loads VisitorQrCodeInviteFragment into R.id.container on creation. The view model
 * is scoped to this activity through activityViewModel.
 */
package com.privovio.user.ui.visitor.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.inject.UserInjector

class VisitorQrCodeInviteActivity : ConsoleActivity<ActivityDfContainerBinding>() {
    private val viewModel: VisitorQrCodeInviteViewModel by activityViewModel()

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Left empty because the activity draws nothing from view-model state; it only hosts the
     * fragment.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) { }

    override fun shouldMakeStatusBarIconDark(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.container, VisitorQrCodeInviteFragment())
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs before the super call, so edit focus is cleared before the views receive the touch.
        ViewUtilsK.clearEditFocusOnDispatchTouchEvent(this, event)

        return super.dispatchTouchEvent(event)
    }
}
