/*
 * Shows one tab of a device picker as a refreshable, optionally searchable list whose rows let the
 * user check devices. The list is backed by a per-fragment tab view model and a view model shared
 * across the activity. onViewCreated routes search text, refresh, retry and check events from the
 * views and controller into the tab view model, then subscribes to its state. invalidate renders
 * the device request through the controller. The hasChange flag from tab state is mirrored here
 * and pushed to a hosting SelectDeviceActivity.
 */
package com.ui.access.ui.base.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentSelectDeviceBinding
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class SelectDeviceFragment : MvRxFragmentWithBinding<AccessFragmentSelectDeviceBinding>() {

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var controller: SelectDeviceController

    @Inject
    lateinit var appPreference: AppPreference

    val args: SelectDeviceTabArgs by args()

    private val selectDeviceTabViewModel: SelectDeviceTabViewModel by fragmentViewModel()

    private val selectDeviceViewModel: SelectDeviceViewModel by activityViewModel()

    /**
     * Reads the activity intent's extra under the key Mavericks uses for arguments, so this is the
     * activity-level argument set rather than this tab's args; it is read once on first access and
     * cached.
     */
    val actArgs: SelectDeviceArgs? by lazy {
        baseActivity.intent.getParcelableExtra("mavericks:arg")
    }

    /**
     * Written only by the hasChange subscription in initSubscribe, so outside callers see the tab
     * view model's latest unique value.
     */
    var hasChange = false
        private set


    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentSelectDeviceBinding {
        return AccessFragmentSelectDeviceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: AccessFragmentSelectDeviceBinding, savedInstanceState: Bundle?) {
        // Starts hidden; the devices subscription decides visibility once the list is known.
        binding.searchLayout.isVisible = false
        binding.searchLayout.callback = object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                selectDeviceTabViewModel.onQueryChange(key)
            }
        }

        initList()
        initSubscribe()
    }

    private fun initList() {
        ViewUtilsK.setupDefList(this, binding.refreshList.rvList, controller.adapter)
        binding.refreshList.rvList.withOuterPadding(top = R.dimen.page_top_space)
        binding.refreshList.rvList.overScrollMode = View.OVER_SCROLL_NEVER

        binding.refreshList.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh is allowed only when no default device was passed; null and empty both
        // count as none.
        binding.refreshList.refreshLayout.setEnableRefresh(args.defaultDevice.isNullOrEmpty())
        binding.refreshList.refreshLayout.setOnRefreshListener {
            selectDeviceTabViewModel.refresh()
        }

        controller.setOnRetryClickListener {
            selectDeviceTabViewModel.retry()
        }

        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.callback = (object : SelectDeviceController.Callback {
            override fun onDeviceCheckedChanged(deviceId: String, checked: Boolean) {
                selectDeviceTabViewModel.onDeviceCheckedChanged(deviceId, checked)
            }
        })
    }

    private fun initSubscribe() {
        selectDeviceTabViewModel.onEach(
            SelectDeviceTabViewState::devices,
            uniqueOnly()
        ) { protectDevices ->
            val showSearchLayout = protectDevices.size > 10 && args.showSearch
            requireBinding().searchLayout.isVisible = showSearchLayout
            // The holder stays visible only with several tabs, no search box and a non-empty list,
            // e.g. two tabs and five devices.
            requireBinding().searchHideHolder.isGone =
                actArgs?.tabs?.size == 1 || showSearchLayout || protectDevices.isEmpty()
        }

        selectDeviceTabViewModel.onEach(
            SelectDeviceTabViewState::hasChange,
            uniqueOnly()
        ) { changed ->
            hasChange = changed
            (activity as? SelectDeviceActivity)?.refreshChangeState()
        }
    }

    fun onCancelClicked() {
        selectDeviceTabViewModel.onCancelClicked()
    }

    override fun invalidate(binding: AccessFragmentSelectDeviceBinding) {
        // Reads both states in one snapshot so the controller never gets tab and activity state
        // from different moments.
        withState(selectDeviceTabViewModel, selectDeviceViewModel) { tabState, viewState ->
            when (val deviceRequest = tabState.deviceRequest) {
                is Loading -> {
                    // While Loading with showLoading false, nothing is redrawn, so the existing
                    // list stays on screen.
                    if (tabState.showLoading) {
                        controller.showLoading()
                    }
                }

                is Fail -> {
                    // The refresh indicator is stopped on both failure and success; Loading leaves
                    // it running.
                    binding.refreshList.refreshLayout.finishRefresh()
                    controller.showError(ErrorUtils.getErrorMessage(deviceRequest.error))
                }

                is Success -> {
                    // Both states are handed over before showEmpty or showContent so the
                    // controller builds from current data.
                    controller.selectDeviceTabViewState = tabState
                    controller.selectDeviceViewState = viewState

                    binding.refreshList.refreshLayout.finishRefresh()

                    // Emptiness is judged on toShowDevices, not on the raw devices list.
                    if (tabState.toShowDevices.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.showContent(true)
                    }
                }
                else -> {}
            }

        }
    }

}
