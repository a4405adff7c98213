/*
 * Hosts InviteUsersStandardFragment in a bare container layout with dark status bar icons. The
 * activity keeps no state of its own, so invalidate has nothing to redraw.
 */
package com.privovio.user.ui.identity

import android.os.Bundle
import android.view.LayoutInflater
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector

class InviteUsersStandardActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is created with no arguments, so everything it shows comes from its own
        // view model.
        loadRootFragment(R.id.container, InviteUsersStandardFragment.newInstance())
    }

    override fun invalidate(binding: ActivityDfContainerBinding) {
        // No Impl
    }
}
