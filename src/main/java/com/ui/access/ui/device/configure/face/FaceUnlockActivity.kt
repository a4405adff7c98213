/*
 * Hosts a Compose face-unlock screen backed by FaceUnlockViewModel. onCreate first subscribes to
 * the view model's back request and then sets Compose content. That content collects
 * faceUnlockLevelState and passes it, together with the view model, to FaceUnlockScreen. When a
 * back request arrives, the activity reads the current level and finishes with RESULT_OK, putting
 * the level under the EXTRA_DATA extra.
 */
package com.ui.access.ui.device.configure.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.withState
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.library.mvrx.MvRxActivity
import com.privovio.library.mvrx.activityViewModel

class FaceUnlockActivity : MvRxActivity() {

    private val viewModel by activityViewModel<FaceUnlockViewModel>()

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    /**
     * Returns 0 because the UI comes from setContent in onCreate, not from a layout resource.
     */
    override fun initContentView(): Int = 0

    override fun initInjector() = AccessInjector.inject(this)

    override fun invalidate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelSubscribe()
        setContent {
            val state by viewModel.collectAsState(FaceUnlockViewState::faceUnlockLevelState)
            FaceUnlockScreen(faceUnlockLevelState = state,viewModel)
        }
    }

    private fun initViewModelSubscribe() {

        // uniqueOnly delivers each distinct request value once, so a repeated or re-emitted value
        // does not trigger back again.
        viewModel.onAsync(FaceUnlockViewState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }
    }

    override fun onBackPressedSupport() {
        // withState reads the current state once. Every exit through this path reports RESULT_OK
        // with the current level as an Int extra.
        withState(viewModel) {
            val intent = Intent()
            intent.putExtra("EXTRA_DATA", it.faceUnlockLevelState.level)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
