/*
 * Shows one pending device as a pager page: its image, its name and its MAC address in lowercase,
 * all read once from the device passed to create. It implements ViewPagerCurrentDeviceCallback so
 * the hosting pager can ask which device this page holds.
 */
package com.ui.app.ui.main.discover

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentPendingDeviceItemBinding
import com.privovio.basebusiness.extensions.args
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.BaseFragment
import com.privovio.library.viewbinding.viewBinding
import java.util.Locale

class PendingDeviceItemFragment : BaseFragment(), ViewPagerCurrentDeviceCallback {
    private val viewBinding by viewBinding(UlpFragmentPendingDeviceItemBinding::bind)
    /**
     * Read from the fragment arguments under KEY_DEVICE, which only create fills in.
     */
    private val device: Device by args(KEY_DEVICE)

    override fun initContentView(): Int {
        return R.layout.ulp_fragment_pending_device_item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load image
        DeviceHelper.loadImg2Device(device, viewBinding.ivDevice)

        // Name
        viewBinding.tvName.text = device.name()

        // Mac
        viewBinding.tvMac.text = device.mac.lowercase(Locale.getDefault())
    }

    override fun onGetCurrentDevice(): Device {
        return device
    }

    companion object {
        private const val KEY_DEVICE = "PARAM"
        /**
         * Use this instead of the constructor so the device lands in the arguments bundle.
         */
        fun create(device: Device) = PendingDeviceItemFragment().apply {
            arguments = bundleOf(KEY_DEVICE to device)
        }
    }
}
