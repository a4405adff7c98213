/*
 * Hosts the elevator configuration screen by inflating the device-configure layout and loading
 * ElevatorsConfigureFragment into its container. It also clears the toolbar's navigation icon and
 * closes the screen through the close icon. The view model is scoped to the activity, and
 * invalidate reads its state without drawing anything here.
 */
package com.ui.access.ui.device.configure.elevator

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityDeviceConfigureBinding
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel

class ElevatorsConfigureActivity: MvRxActivityWithBinding<AccessActivityDeviceConfigureBinding>() {
    private val viewModel: ElevatorsConfigureViewModel by activityViewModel()

    /**
     * Both fields are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreference: AppPreference
    lateinit var appToast: AppToast

    override fun initInjector() = AccessInjector.inject(this)

    override fun createBinding(inflater: LayoutInflater) = AccessActivityDeviceConfigureBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().toolbar.navigationIcon = null
        requireBinding().ivClose.setOnClickListener{
            finish()
        }
        // Runs after super.onCreate and after the binding is used, so the container layout is
        // already inflated.
        loadRootFragment(R.id.container, ElevatorsConfigureFragment())
    }

    override fun shouldMakeStatusBarIconDark() = true
    override fun invalidate(binding: AccessActivityDeviceConfigureBinding) = withState(viewModel) {

    }
}
