/*
 * Hosts the device configuration screen. On creation it clears the toolbar navigation icon, makes
 * the ivClose button finish the activity, and loads DevicesConfigureFragment into the container.
 * The DevicesConfigureViewModel comes from activityViewModel, and AccessInjector fills
 * appPreference and appToast during initInjector.
 */
package com.ui.access.ui.device.configure.access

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
import javax.inject.Inject

class DevicesConfigureActivity : MvRxActivityWithBinding<AccessActivityDeviceConfigureBinding>() {


    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    private val viewModel: DevicesConfigureViewModel by activityViewModel()

    override fun createBinding(inflater: LayoutInflater): AccessActivityDeviceConfigureBinding {
        return AccessActivityDeviceConfigureBinding.inflate(inflater)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    /**
     * Reads the view model state but draws nothing from it, so the shown content comes from the
     * fragment.
     */
    override fun invalidate(binding: AccessActivityDeviceConfigureBinding) {
        withState(viewModel) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation icon is cleared, so the ivClose button, which finishes the activity, acts
        // as the screen's close control.
        requireBinding().toolbar.navigationIcon = null
        requireBinding().ivClose.setOnClickListener {
            finish()
        }
        loadRootFragment(R.id.container, DevicesConfigureFragment())
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }
}
