/*
 * Shows a DoubleBadgeFragment full-screen in the container layout, adding it once with a slide
 * transition and a back-stack entry under a fixed tag. Injection, binding inflation and status-bar
 * icon tint are supplied through base-class hooks, and the view model is scoped to this activity.
 */
package com.ui.access.ui.device.details.doublebadge

import android.os.Bundle
import android.view.LayoutInflater
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel

class DoubleBadgeActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {
    private val viewModel: DoubleBadgeViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = R.id.container
        // If a fragment with this tag already exists, such as one restored after the activity is
        // recreated, the transaction is skipped so no second copy is placed over it.
        supportFragmentManager.findFragmentByTag(KEY_DOUBLE_BADGE_FRAGMENT) as? DoubleBadgeFragment ?:
        supportFragmentManager.commit {
            slideInSlideOut()
            replace(containerId, DoubleBadgeFragment(), KEY_DOUBLE_BADGE_FRAGMENT)
            // Recording the transaction means a back press first reverses it, removing the
            // fragment from the container.
            addToBackStack(KEY_DOUBLE_BADGE_FRAGMENT)
        }
    }

    companion object {
        private const val KEY_DOUBLE_BADGE_FRAGMENT = "double_badge"
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    /**
     * Left empty, so this activity applies no binding updates of its own.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) {
    }
}
