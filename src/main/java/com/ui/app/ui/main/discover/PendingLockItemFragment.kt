/*
 * Shows the detail view for one scanned pending lock that is passed in through the fragment
 * arguments. create() stores the lock under the "PARAM" key. onViewCreated then fills in the name,
 * the lowercased MAC, a distance label from RSSI, and a connection label with an icon derived from
 * the two BLE-found flags.
 */
package com.ui.app.ui.main.discover

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentPendingLockItemBinding
import com.privovio.basebusiness.extensions.args
import com.privovio.basebusiness.utils.HotelUtils
import com.privovio.data.models.hotel.ScanResultLock
import com.privovio.library.BaseFragment
import com.privovio.library.viewbinding.viewBinding
import java.util.Locale

class PendingLockItemFragment : BaseFragment() {

    override fun initContentView(): Int {
        return R.layout.ulp_fragment_pending_lock_item
    }

    private val viewBinding: UlpFragmentPendingLockItemBinding by viewBinding(UlpFragmentPendingLockItemBinding::bind)
    /**
     * Read from the arguments under "PARAM". create() is the place that stores that key, so the
     * fragment should be built through it.
     */
    private val device: ScanResultLock by args("PARAM")

    companion object {
        fun create(device: ScanResultLock): PendingLockItemFragment {
            val fragment = PendingLockItemFragment()
            fragment.arguments = bundleOf("PARAM" to device)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvName.text = device.name
        // The MAC is lowercased using the device's default locale.
        viewBinding.tvMac.text = device.mac.lowercase(Locale.getDefault())
        // The helpers return string resource ids, which getString resolves to text.
        viewBinding.tvDistance.text = getString(HotelUtils.getRSSIStr(device.rssi))
        viewBinding.tvConnection.text = getString(HotelUtils.getConnectRes(device.isBleBridgeFound, device.isPhoneBleFound))
        val connectRes = HotelUtils.getRSSIRes(device.rssi, device.isBleBridgeFound, device.isPhoneBleFound)
        // The icon goes on the end side of the label; a null result becomes 0, meaning no icon.
        viewBinding.tvConnection.setCompoundDrawablesWithIntrinsicBounds(0, 0, connectRes ?: 0, 0)
    }
}
