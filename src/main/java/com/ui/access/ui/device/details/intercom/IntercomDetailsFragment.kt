/*
 * Provides the intercom details screen on top of ReaderDetailFragment, supplying the overview,
 * manage and log tabs, and keeping the log tab's fragment and filter in step with the intercom's
 * paired viewers. getLogFragment builds the log fragment from a filter made without viewer ids and
 * records both. The subscription in initViewModelRequest then rebuilds the filter from the viewer
 * ids whenever the intercom view model delivers a new viewers request. If the log tab was never
 * built, those updates do nothing. initData passes each shared details state on to the intercom
 * view model, which starts the viewers load.
 */
package com.ui.access.ui.device.details.intercom

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessTabViewpageLayoutBinding
import com.ui.access.ui.device.details.common.reader.ReaderDetailFragment
import com.ui.access.ui.device.details.intercom.manager.IntercomManageFragment
import com.ui.access.ui.device.details.intercom.overview.IntercomOverviewFragment
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.ServerHolder
import com.privovio.baseservice.systemlog.BaseSystemLogFragment
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import javax.inject.Inject

class IntercomDetailsFragment : ReaderDetailFragment() {

    private val intercomViewModel: IntercomDetailsViewModel by fragmentViewModel()

    private val systemLogService: ISystemLogService? by lazy {
        serverHolder.systemLogService
    }

    /**
     * Set only by getLogFragment, and stays null when the device is a connect-not-hub device or no
     * system log service exists.
     */
    private var systemLogFragment: BaseSystemLogFragment<*>? = null

    /**
     * Last filter handed to the log fragment, kept so the same filter is not applied twice.
     */
    private var currentSystemLogFilter: String? = null

    @Inject
    lateinit var serverHolder: ServerHolder

    override fun onViewCreated(binding: AccessTabViewpageLayoutBinding, savedInstanceState: Bundle?) {
        binding.statusView.showLoading()
        initViewModelRequest()
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()
        // Refresh the system log filter whenever the paired viewers change.
        intercomViewModel.asyncSubscribe(IntercomDetailsViewState::intViewersRequest, uniqueOnly()) { intercomPairDeviceInfo ->
            withState(viewModel) { state ->
                val fragment = systemLogFragment ?: return@withState
                // The device is read from the shared details view model, not from the intercom
                // one.
                val device = state.device ?: return@withState
                val intercomLogFilter = systemLogService?.getIntercomLogFilter(device, intercomPairDeviceInfo.map {
                    it.intercomViewerId
                })
                // A null filter or an unchanged one causes no refresh, so a new viewers result
                // whose ids yield the same filter leaves the log as is.
                if (intercomLogFilter != null && intercomLogFilter != currentSystemLogFilter) {
                    currentSystemLogFilter = intercomLogFilter
                    fragment.refresh(intercomLogFilter)
                }
            }
        }
    }

    override fun invalidate(binding: AccessTabViewpageLayoutBinding) {
    }

    override fun getOverviewFragment(device: Device): Fragment {
        return IntercomOverviewFragment()
    }

    override fun getManageFragment(device: Device): Fragment {
        return IntercomManageFragment()
    }

    override fun getLogFragment(device: Device, deviceExtensionsExtras: DeviceExtensionsExtras?): Fragment? {
        // Connect-not-hub devices get no log tab, and systemLogFragment is left untouched here.
        if (device.isConnectNotHub) return null

        // The first filter is built with no viewer ids, and the subscription narrows it once the
        // viewers arrive.
        val filter = systemLogService?.getIntercomLogFilter(device, null)
        val fragment = systemLogService?.getIntercomLogFragment(filter)
        // Records the starting filter so the first viewers result refreshes only when it changes
        // the filter.
        currentSystemLogFilter = filter
        systemLogFragment = fragment
        return fragment
    }

    override fun initData(state: DetailsViewState) {
        super.initData(state)
        // The device is only copied into the intercom state after the base class has handled the
        // shared state.
        intercomViewModel.initData(state)
    }
}
