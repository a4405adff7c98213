/*
 * Device detail screen built on ReaderDetailFragment. On view creation it shows loading and calls
 * the base initViewModelRequest. Each DetailsViewState the base passes to initData is then
 * forwarded to this screen's own view model. It also supplies the overview and manage tab
 * fragments.
 */
package com.ui.access.ui.device.details.intviewer

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.ui.access.databinding.AccessTabViewpageLayoutBinding
import com.ui.access.ui.device.details.common.reader.ReaderDetailFragment
import com.ui.access.ui.device.details.intviewer.manager.IntViewerManageFragment
import com.ui.access.ui.device.details.intviewer.overview.IntViewerOverviewFragment
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.data.models.device.Device

class IntViewerDetailsFragment : ReaderDetailFragment() {

    private val intViewerViewModel: IntViewerDetailsViewModel by fragmentViewModel()

    override fun onViewCreated(binding: AccessTabViewpageLayoutBinding, savedInstanceState: Bundle?) {
        binding.statusView.showLoading()
        initViewModelRequest()
    }

    override fun invalidate(binding: AccessTabViewpageLayoutBinding) {

    }

    /**
     * The base handles the state first, then the local view model copies the device from it.
     */
    override fun initData(state: DetailsViewState) {
        super.initData(state)
        intViewerViewModel.initData(state)
    }

    /**
     * The device argument is ignored, so every device gets a new overview fragment.
     */
    override fun getOverviewFragment(device: Device): Fragment {
      return IntViewerOverviewFragment()
    }

    override fun getManageFragment(device: Device): Fragment {
       return  IntViewerManageFragment()
    }
}
