/*
 * Hosts WelcomeStandardFragment in the shared container layout and injects dependencies. It keeps
 * no state of its own, so invalidate is empty and the fragment does all rendering.
 */
package com.ui.app.ui.main.identity.welcome

import android.os.Bundle
import android.view.LayoutInflater
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.library.mvrx.MvRxActivityWithBinding

class WelcomeStandardActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {
    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun invalidate(binding: ActivityDfContainerBinding) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment gets its view model through activityViewModel, so that model is scoped to
        // this activity.
        loadRootFragment(R.id.container, WelcomeStandardFragment())
    }
}
