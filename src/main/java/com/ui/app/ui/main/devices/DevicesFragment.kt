/*
 * Shows one device list tab, picking which list from the integer type argument given to create,
 * with state from a view model shared with the parent fragment. epoxyController turns the state
 * list for that type into row models. invalidate maps the state's buildingRequest (Loading, Fail
 * or Success) to the loading, error, empty or content status and stops pull-to-refresh. The empty
 * view is built through the callback set in onViewCreated: its text and image follow type, and it
 * adds a highlighted action when a search key or changed display options are active. Refresh,
 * retry and row clicks all go to the view model.
 */
package com.ui.app.ui.main.devices

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.devices.model.DeviceTabEmptyStatusViewModel_
import com.ui.app.ui.main.devices.model.DeviceV2Model_
import com.ui.app.ui.main.devices.model.ProtectDeviceModel_
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.MvRxListFragment
import com.privovio.library.mvrx.simpleController
import com.privovio.library.viewbinding.viewBinding
import javax.inject.Inject

/**
 * 设备、中枢、读卡器 页面
 */
class DevicesFragment : MvRxListFragment() {
    private val viewBinding by viewBinding(UumRefreshListPaddingLayoutBinding::bind)
    /**
     * Scoped to the parent fragment, so sibling tabs share this state and a search key, option
     * change or refresh there reaches every tab.
     */
    private val viewModel: DevicesTabViewModel by parentFragmentViewModel()
    /**
     * Read from Mavericks.KEY_ARG as set by create; only 1, 4, 8 and 16 select a list, and any
     * other value yields no rows and the empty status on success.
     */
    private val type: Int by args()

    /**
     * Filled by UlpInjector.inject in initInjector.
     */
    @Inject
    lateinit var appPreference: AppPreference

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /**
     * The local type is true when a search key is non-blank, and search wins over changed display
     * options when both hold. For example, with search key "ab" the tip is uum_search_empty_tip
     * formatted with the search action string, and that action text is coloured uiBlue6. Returns
     * null when neither condition holds.
     */
    private fun getEmptySpan(state: DevicesTabViewState): Spannable? {
        val type = !state.searchKey.isNullOrBlank()
        val needClearDisplayOptions = state.displayOptionsChanged
        if (!type && !needClearDisplayOptions) {
            return null
        }
        val action =
            if (type) R.string.uum_search_empty_action else R.string.uum_display_options_empty_action
        val actionString = getString(action)
        val tipString = if (type) {
            getString(R.string.uum_search_empty_tip, actionString)
        } else {
            getString(R.string.uum_display_options_empty_tip, actionString)
        }
        val span = SpannableString(tipString)
        // The range starts at the first place the action text occurs in the tip and covers its
        // length.
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.uiBlue6)),
            span.indexOf(
                actionString
            ),
            span.indexOf(actionString) + actionString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, rows are not animated when the whole list is rebuilt on each
        // state change.
        viewBinding.rvList.itemAnimator = null
        // The controller calls this when it shows its empty status, and the state is read at that
        // moment, so the text and action follow the current search and options.
        getEpoxyController().buildEmptyModelsCallback = { controller ->
            withState(viewModel) { state ->
                val type = !state.searchKey.isNullOrBlank()
                val needClearDisplayOptions = state.displayOptionsChanged
                val span = getEmptySpan(state)
                // A generic no-results text replaces the per-type empty text while a search or
                // option change could be hiding devices.
                val empty = if (type || needClearDisplayOptions) {
                    R.string.access_device_search_no_found
                } else {
                    when (this@DevicesFragment.type) {
                        4 -> R.string.access_hub_empty
                        8 -> R.string.access_readers_empty
                        16 -> R.string.access_viewers_empty
                        else -> R.string.access_device_empty
                    }
                }.run(this@DevicesFragment::getString)
                // The image depends only on type, not on search or options.
                val icon = when (this@DevicesFragment.type) {
                    4 -> R.drawable.uum_empty_hub
                    8 -> R.drawable.uum_empty_readers
                    16 -> R.drawable.uum_empty_viewers
                    else -> R.drawable.uum_empty_device
                }
                controller.add(DeviceTabEmptyStatusViewModel_().also {
                    // Fixed id, since this is the only model in the empty status.
                    it.id(2)
                    it.clickListener(getEpoxyController().retryClickListener)
                    it.empty(empty)
                    it.extraSpan(span)
                    // Same priority as getEmptySpan: the search key is cleared first, and options
                    // are reset only when there is no search.
                    it.extraListener {
                        if (type) {
                            viewModel.clearSearchKey()
                        } else {
                            viewModel.resetOptions()
                        }
                    }
                    it.emptyImageResource(icon)
                    // Takes the full span count so the empty view fills a grid row.
                    it.spanSizeOverride { _, _, _ -> getEpoxyController().totalSpanSize }
                })
            }
        }

        // Only pull-to-refresh is used, and it calls onRefresh on the shared view model.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    /**
     * Rebuilt from state on each change. Type 1 shows Device and ProtectDeviceInfo items with
     * their own models. Type 8 skips any item that is not a Device, and types 4 and 16 pass items
     * straight to showUaDeviceView.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        val models = mutableListOf<EpoxyModel<*>>()
        if (1 == type) {
            state.toShowAllDevices.forEachIndexed { _, device ->
                when (device) {
                    is Device -> models.add(showUaDeviceView(device))
                    is ProtectDeviceInfo -> models.add(showProtectDeviceView(device))
                }
            }
        } else if (4 == type) {
            state.toShowHubDevices.forEachIndexed { _, device ->
                models.add(
                    showUaDeviceView(device)
                )
            }
        } else if (8 == type) {
            state.toShowReaderDevices.forEachIndexed { _, device ->
                if (device is Device) {
                    models.add(showUaDeviceView(device))
                }
            }
        } else if (16 == type) {
            state.toShowViewerDevices.forEachIndexed { _, device ->
                models.add(showUaDeviceView(device))
            }
        }

        // Dividers are added between the rows before the bottom space is appended.
        addModelsAutoBgDivider(models)
        buildBottomSpace(requireContext())
    }

    /**
     * uniqueId becomes the model id, so it must differ between rows for Epoxy to diff the list.
     */
    private fun MultiStatusController.showUaDeviceView(device: Device) = DeviceV2Model_().apply {
        id(device.uniqueId)
        device(device)
        clickListener { viewModel.onUaDeviceClicked(device) }
    }

    private fun MultiStatusController.showProtectDeviceView(device: ProtectDeviceInfo) =
        ProtectDeviceModel_().apply {
            id(device.uniqueId)
            device(device)
            clickListener { viewModel.onProtectDeviceClicked(device) }
        }

    override fun onRetryClicked() {
        viewModel.onRetry()
    }

    /**
     * Called on state changes. Loading shows the spinner only when showLoading is set, so a
     * refresh can keep the current rows on screen.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when (val request = state.buildingRequest) {
                is Loading -> {
                    if (state.showLoading) {
                        getEpoxyController().showLoading()
                    }
                }
                is Fail -> {
                    // Refresh ends on both Fail and Success but not on Loading.
                    viewBinding.refreshLayout.finishRefresh()
                    // The error view replaces the list only when no building data is held;
                    // otherwise the old rows stay visible.
                    if (state.building == null) {
                        getEpoxyController().showError(ErrorUtils.getErrorMessage(request.error))
                    }
                }
                is Success -> {
                    viewBinding.refreshLayout.finishRefresh()
                    // Each branch checks the same list that epoxyController reads for that type,
                    // so the empty status matches a list with no rows.
                    when (type) {
                        1 -> {
                            if (state.toShowAllDevices.isEmpty()) {
                                getEpoxyController().showEmpty()
                            } else {
                                getEpoxyController().showContent(true)
                            }
                        }
                        4 -> {
                            if (state.toShowHubDevices.isEmpty()) {
                                getEpoxyController().showEmpty()
                            } else {
                                getEpoxyController().showContent(true)
                            }
                        }
                        8 -> {
                            if (state.toShowReaderDevices.isEmpty()) {
                                getEpoxyController().showEmpty()
                            } else {
                                getEpoxyController().showContent(true)
                            }
                        }
                        16 -> {
                            if (state.toShowViewerDevices.isEmpty()) {
                                getEpoxyController().showEmpty()
                            } else {
                                getEpoxyController().showContent(true)
                            }
                        }
                        else -> getEpoxyController().showEmpty()
                    }
                }
                else -> {}
            }
        }
    }

    override fun initContentView(): Int = R.layout.uum_refresh_list_padding_layout

    companion object {
        /**
         * The type goes into the arguments bundle under Mavericks.KEY_ARG, which is where the args
         * delegate for type reads it.
         */
        fun create(type: Int) = DevicesFragment().apply {
            arguments = bundleOf(Mavericks.KEY_ARG to type)
        }
    }
}
