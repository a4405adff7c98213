/*
 * Picks which manage and overview fragments a reader detail screen shows, using DeviceHelper
 * checks on the device. Both methods test their conditions in order and fall back to the generic
 * reader fragments when none match.
 */
package com.ui.access.ui.device.details.da

import androidx.fragment.app.Fragment
import com.ui.access.ui.device.details.common.reader.ReaderDetailFragment
import com.ui.access.ui.device.details.common.reader.ReaderManagerFragment
import com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment
import com.ui.access.ui.device.details.da.g2flex.G2FlexReaderManagerFragment
import com.ui.access.ui.device.details.da.g2flex.G2FlexReaderOverviewFragment
import com.ui.access.ui.device.details.da.g2lite.G2LiteReaderManagerFragment
import com.ui.access.ui.device.details.da.g2pro.G2ProReaderManagerFragment
import com.ui.access.ui.device.details.da.lite.LiteReaderManagerFragment
import com.ui.access.ui.device.details.da.pro.ProReaderManagerFragment
import com.ui.access.ui.device.details.da.reader.RetrofitReaderManagerFragment
import com.ui.access.ui.device.details.da.wiegand.WiegandReaderManagerFragment
import com.ui.access.ui.device.details.da.wiegand.WiegandReaderOverviewFragment
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device

class DaDetailsFragment : ReaderDetailFragment() {

    override fun getManageFragment(device: Device): Fragment {
        // The first matching branch wins, so reordering these checks changes which fragment a
        // device matching more than one condition receives.
        return when {
            DeviceHelper.isProType(device.deviceType) -> ProReaderManagerFragment()
            DeviceHelper.isLiteType(device.deviceType) -> LiteReaderManagerFragment()
            DeviceHelper.isG2ProAndAboveType(device.deviceType) -> G2ProReaderManagerFragment()
            // G3 fingerprint devices share the G2 lite manage fragment.
            DeviceHelper.isG2LiteAndAboveType(device.deviceType) ||
                    DeviceHelper.isG3Fingerprint(device.deviceType) -> G2LiteReaderManagerFragment()
            DeviceHelper.isFlexCategoryType(device.deviceType) -> G2FlexReaderManagerFragment()
            // The Wiegand and retrofit checks take the whole device rather than only its type.
            DeviceHelper.isWiegandReaderType(device) -> WiegandReaderManagerFragment()
            DeviceHelper.isRetrofitReaderType(device) -> RetrofitReaderManagerFragment()
            else -> ReaderManagerFragment()
        }
    }

    override fun getOverviewFragment(device: Device): Fragment {
        // Only flex-category and Wiegand readers get a specialised overview; every other device
        // uses the generic one.
        return when {
            DeviceHelper.isFlexCategoryType(device.deviceType) -> G2FlexReaderOverviewFragment()
            DeviceHelper.isWiegandReaderType(device) -> WiegandReaderOverviewFragment()
            else -> ReaderOverviewFragment()
        }
    }
}
