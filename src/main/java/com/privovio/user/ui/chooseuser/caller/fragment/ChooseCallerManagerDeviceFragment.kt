/*
 * Shows the selectable device list for choosing caller managers, as one tab page inside
 * ChooseCallerManagerActivity. State lives in the activity-scoped ChooseCallerManagerViewModel:
 * invalidate picks the current device group from deviceMap and hands it to the Epoxy Controller.
 * The Controller asks the fragment's CallBack for each row's checked state and reports toggles
 * back through it. As a result, viewModel.checkMap is the single record of selection, and the rows
 * only mirror it.
 */
package com.privovio.user.ui.chooseuser.caller.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpActivityTitleTabMultipleViewpageLayoutBinding
import com.privovio.basebusiness.databinding.UumDfTabGroupRefreshListBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ChooseGroupUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.ChooseUserItemModel_
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerState
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel
import javax.inject.Inject

internal class ChooseCallerManagerDeviceFragment : MvRxFragmentWithBinding<UumDfTabGroupRefreshListBinding>() {

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumDfTabGroupRefreshListBinding =
        UumDfTabGroupRefreshListBinding.inflate(inflater)

    /**
     * Bridge between the Controller's rows and the view model's selection, keyed by device id or
     * MAC.
     */
    interface CallBack {
        fun getCheckStatus(id: String) : Boolean
        fun onCheckChange(id: String , check: Boolean)
    }

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val controller by lazy {
        Controller(requireContext())
    }

    /**
     * Scoped to the activity, so the activity and this fragment read and write the same state
     * instance.
     */
    internal val viewModel: ChooseCallerManagerViewModel by activityViewModel()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun onViewCreated(
        binding: UumDfTabGroupRefreshListBinding,
        savedInstanceState: Bundle?,
    ) {
        // Pull-to-refresh asks the view model to reload devices; the boolean passed is false.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshDevice(false)
        }

        // This cast assumes the fragment is only hosted by ChooseCallerManagerActivity; any other
        // host throws ClassCastException here.
        val mActivity: ChooseCallerManagerActivity = baseActivity as ChooseCallerManagerActivity

        val bindingBase: UlpActivityTitleTabMultipleViewpageLayoutBinding = mActivity.binding
        val searchLayout = bindingBase.searchLayout
        // The activity's shared search bar is tied to this page's refresh layout and list.
        searchLayout.bindRefreshLayout(binding.refreshLayout , binding.rvList)

        // Reads and writes go straight to the view model, so checks survive list rebuilds; an id
        // missing from checkMap counts as unchecked.
        controller.callBack  = object : CallBack{
            override fun getCheckStatus(id: String): Boolean {
                return viewModel.checkMap[id] ?: false
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onDeviceCheck(id , check)
            }
        }

        // uniqueOnly() runs this block only when the tab titles change, not on every state update.
        viewModel.onEach(ChooseCallerManagerState::deviceTitleTab, uniqueOnly()) {
            // A single title means there is nothing to switch between, so the tab strip is hidden;
            // the list then gets the extra top space it would otherwise get from the tabs.
            val hasTitle = it.size > 1
            binding.tabContainerView.isVisible = hasTitle
            with(ViewUtilsK) {
                binding.rvList.withOuterPadding(
                    paddingHorizontal = R.dimen.zero_space,
                    top = if (hasTitle) R.dimen.zero_space else R.dimen.list_top_space_under_tab,
                )
            }
            if (hasTitle) {
                // Switching tabs leaves search mode in both the search bar and the view model
                // before loading the chosen tab, so search results are never shown under a new
                // tab.
                ChooseGroupUtils.setTabLayout(mActivity ,
                    binding.tabContainer ,searchLayout, it,
                    onTabSelected = { tabIndex ->
                        mActivity.binding.searchLayout.cancelSearchMode()
                        viewModel.setSearchDeviceMode(false)
                        viewModel.refreshByDeviceTab(tabIndex)
                    },
                    onFocusChangeListener = {  isRoot ->
                        // The bottom remove bar is only shown outside the root level, and only when enabled
                        val showViewRemove = if(isRoot) false else mActivity.args.showBottomRemove
                        mActivity.binding.bottomLayout.isVisible = showViewRemove
                    }
                )
            }
        }
    }


    override fun invalidate(binding: UumDfTabGroupRefreshListBinding) = withState(viewModel) {
        // isSearch is set before checkContent, so an empty view built there already picks the
        // search-specific text.
        controller.isSearch = it.deviceHolder.searchMode
        // A null result from checkContent means the holder has already handled the display, so
        // nothing more is built here.
        if (it.deviceHolder.checkContent(controller, binding.refreshLayout) == null) return@withState

        val index = it.deviceCurrentIndex
        val content = it.deviceMap
        if (content.isEmpty()) return@withState
        // Groups are taken in the map's iteration order, so tab index i maps to the i-th entry of
        // deviceMap.
        val list = content.map { entry ->
            entry.value
        }
        // An index past the end falls back to the first group; for example, with 3 groups and
        // index 5, group 0 is shown.
        val showData = list[if (index >= list.size) 0 else index]
        if (showData.isEmpty()) {
            controller.showEmpty()
        } else {
            // unSelectIds is set before devices so that both are current when the content models
            // are built.
            controller.unSelectIds = it.unSelectIds
            controller.devices = showData
            controller.showContent(true)
        }
    }

    /**
     * Epoxy controller that draws either the empty status or one checkable row per supported
     * device type, plus a bottom spacer.
     */
    inner class Controller(val context: Context) : AccessMultiStatusController() {

        var devices: List<Any> by EpoxyModelProperty { emptyList<Any>() }
        var unSelectIds: List<String> by EpoxyModelProperty { emptyList<String>() }
        var isSearch: Boolean by EpoxyModelProperty { false }

        /**
         * After reporting the change, it rebuilds the models so each row's check re-reads the
         * updated state through getCheckStatus.
         */
        private val checkListener: (id: String, isChecked: Boolean) -> Unit = { id, isChecked ->

            callBack?.onCheckChange(id , isChecked)
            requestModelBuild()
        }

        var callBack : CallBack? = null

        /**
         * The empty view text depends on the mode: search mode shows the no-results string,
         * otherwise the no-devices string.
         */
        override fun buildEmptyView() {
            val emptyRes = if (isSearch) R.string.uum_no_found else R.string.access_device_empty
            add(EmptyStatusViewModel_().apply {
                id(2)
                emptyImageResource(R.drawable.uum_empty_viewers)
                empty(emptyRes)
                spanSizeOverride { _, _, _ -> 1 }
            })
        }

        override fun buildContentModels() {

            // Items are sorted by display name. For a Device, that is its alias if non-empty, else
            // name(), else "". The type key orders viewers, then chimes, then third-party viewers.
            val sort = sortByCustomOrder(devices, {
                when (it) {
                    is Device -> it.alias.takeIf { str -> !str.isNullOrEmpty() } ?: it.name() ?: ""
                    is UniFiDevice -> it.name()
                    else -> ""
                }
            }, {
                when (it) {
                    is Device -> "viewer"
                    is ProtectDeviceInfo -> "chime"
                    is ConnectDisplayInfo -> "third_party_viewer"
                    else -> ""
                }
            })
            // Only Device, ProtectDeviceInfo and ConnectDisplayInfo produce rows; any other item
            // is skipped. Divider and background still use index and devices.size.
            sort.forEachIndexed { index, it ->
                if (it is Device) {
                    add(ChooseUserItemModel_().apply {
                        id(it.uniqueId)
                        itemId(it.uniqueId)
                        // A Device is matched against unSelectIds and the check map by uniqueId
                        // alone.
                        checkEnable(!unSelectIds.contains(it.uniqueId))
                        canEdit(true)
                        showDivider(index != devices.size - 1)
                        avatarFull(it.alias.takeIf { alias ->
                            !alias.isNullOrEmpty()
                        } ?: it.name() ?: "")
                        layoutBg(ViewUtilsK.getOuterBGRes(index, devices.size))
                        check(getCheckStatus(it.uniqueId))
                        customImageTypeLoad { view ->
                            DeviceHelper.loadImg2Device(it as UniFiDevice , view)
                        }
                        checkListener(this@Controller.checkListener)
                    })
                }else if(it is ProtectDeviceInfo || it is ConnectDisplayInfo){
                    // Chime and display items are matched by both id and MAC. The row is disabled
                    // if either is in unSelectIds and checked if either is checked, while toggles
                    // report the MAC as itemId.
                    it as UniFiDevice
                    val deviceId = it.id()
                    val deviceMac = it.deviceMac()
                    add(ChooseUserItemModel_().apply {
                        id(deviceId)
                        itemId(deviceMac)
                        checkEnable(!unSelectIds.contains(deviceMac) && !unSelectIds.contains(deviceId))
                        canEdit(true)
                        showDivider(index != devices.size - 1)
                        avatarFull(it.name())
                        layoutBg(ViewUtilsK.getOuterBGRes(index, devices.size))
                        check(getCheckStatus(deviceMac) || getCheckStatus(deviceId))
                        customImageTypeLoad { view ->
                            DeviceHelper.loadImg2Device(it as UniFiDevice , view)
                        }
                        checkListener(this@Controller.checkListener)
                    })
                }
            }
            // A fixed 56dp space is always appended after the rows.
            add(SpaceModel_().apply {
                id("space bottom")
                height(56.dp)
            })
        }

        /**
         * A null id is looked up as "", and with no callback attached every row reads as
         * unchecked.
         */
        private fun getCheckStatus(checkId: String?): Boolean{
            return callBack?.getCheckStatus(checkId ?: "") ?: false
        }
    }
}
