/*
 * Hosts the device details screens: it reacts to DetailsMainViewModel state by swapping detail
 * fragments into R.id.container, opening web pages, other apps or routed screens, and showing
 * dialogs. It also keeps the toolbar's title, icon, dropdown and edit/save mode in step with that
 * state and with whichever fragment is on top. Toolbar save and cancel taps are passed on to the
 * view model of the top fragment, or of its top child. Paired devices are observed only between
 * onResume and onPause, so the dropdown reflects the list seen while the screen is visible.
 */
package com.ui.access.ui.device.details.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityDeviceDetailsV2Binding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.base.DeviceSFConfirmDialog
import com.ui.access.ui.device.camera.CameraDetailFragment
import com.ui.access.ui.device.camera.ICameraConfigChanges
import com.ui.access.ui.device.details.common.device.DeviceDetailCommonFragment
import com.ui.access.ui.device.details.common.hub.HubDetailFragment
import com.ui.access.ui.device.details.common.hub.subdoor.SubDoorDetailsFragment
import com.ui.access.ui.device.details.common.reader.ReaderDetailFragment
import com.ui.core.ui.common.CommonDrawable
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.UniFiDevice
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import kotlinx.coroutines.flow.update
import me.yokeyword.fragmentation.ISupportFragment
import timber.log.Timber
import javax.inject.Inject

/**
 * Desc 集成多个设备的详情页
 */
class DetailsActivity : ConsoleActivity<AccessActivityDeviceDetailsV2Binding>(), ICameraConfigChanges {

    companion object

    /**
     * Null until the first Device is selected. It is then set to whether that device is a
     * multi-door hub opened without extension extras. While it is not true, it is recomputed on
     * each Device selection; once true, it stays true, and later Device selections no longer
     * refresh the title from the subscription.
     */
    private var isFirstGetInDeviceSupportMultiDoorOverview: Boolean? = null

    @Inject
    lateinit var appToast: AppToast

    /**
     * Activity-scoped Mavericks view model; its state drives every subscription set up in
     * initialSubscribe.
     */
    val viewModel: DetailsMainViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    /**
     * Camera config callback: any pending config change switches the toolbar into Edit mode
     * (normal = !configChanged), and saveEnable sets the save button.
     */
    override fun onConfigurationChanged(configChanged: Boolean, saveEnable: Boolean) {
        refreshTitleMode(!configChanged, saveEnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back closes the activity; cancel and save both go through handleEditableTitleSaveCancel,
        // which picks the target from the current top fragment.
        requireBinding().uiToolbarView.init(
            "",
            onBackClick = {
                finish()
            },
            onCancelBtnClick = {
                handleEditableTitleSaveCancel(false)
            },
            onSaveBtnClick = {
                handleEditableTitleSaveCancel(true)
            },
            onDropdownClick = {
                // title view 点击了 updateDropdownVisible = true
                requireBinding().uiToolbarView.updateDropdownVisible(true)
                withState(viewModel) {
                    // With no paired devices, no popup is built or shown.
                    if (it.pairedDevices.isEmpty()) {
                        return@withState
                    }
                    val popupWindow = DetailsListPopupWindow(this@DetailsActivity)
                    popupWindow.setData(it)
                    // 设定popupWindow dismiss的回调
                    popupWindow.setOnDismissListener {
                        // popupWindow dismiss updateDropdownVisible = false
                        requireBinding().uiToolbarView.updateDropdownVisible(false)
                    }
                    popupWindow.setOnItemClickListener(object :
                        DetailsListPopupWindow.OnItemClickListener {
                        override fun onItemClick(
                            position: Int,
                            title: String?,
                            accessDevice: AccessDevice
                        ) {
                            Timber.d("onItemClick: title=$title")
                            // chose当前选中的门禁设备
                            val supportMultiDoorOverView =
                                accessDevice.supportMultiDoorOverView()
                            // The toolbar shows the chosen device at once, before any fragment
                            // changes; the dropdown title is hidden for devices that support the
                            // multi-door overview.
                            requireBinding().uiToolbarView.uiState.update { toolBarUiState ->
                                toolBarUiState.copy(
                                    title = title ?: "",
                                    showDropdownTitleView = !supportMultiDoorOverView,
                                    dropdownIcon = getDeviceIcon(accessDevice),
                                    dropdownShown = false,
                                )
                            }
                            // If the screen was first entered on a multi-door hub and the chosen
                            // device supports the overview, the activity goes back instead of
                            // loading a fragment. Otherwise the view model emits a jump event,
                            // which initialSubscribe handles.
                            if (supportMultiDoorOverView && isFirstGetInDeviceSupportMultiDoorOverview == true) {
                                onBackPressedSupport()
                            } else {
                                viewModel.jumpInternalDeviceClicked(accessDevice)
                            }
                        }
                    })
                    popupWindow.show(requireBinding().uiToolbarView)
                }
            },
        )
        initialSubscribe()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observePairedDevices()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disObservePairedDevices()
    }

    /**
     * The first call installs the root fragment. Later calls replace it without a back-stack entry
     * or animation, as set by the two false arguments of the Fragmentation library. Before
     * replacing, the current tab position is saved on the common detail fragment, whether it is on
     * top or is the top child of a DetailsFragment.
     */
    private fun loadFragment(foFragment: ISupportFragment) {
        var topFragment = topFragment
        if (topFragment == null) {
            loadRootFragment(R.id.container, foFragment)
        } else {
            // 替换前保存当前设备详情的 tab 位置
            if (topFragment is DetailsFragment) {
                topFragment = topFragment.topChildFragment
            }
            if (topFragment is DeviceDetailCommonFragment<*>) {
                topFragment.saveCurrentTabPosition()
            }
            loadRootFragment(R.id.container, foFragment, false, false)
        }
    }

    /**
     * 初始化统一打开页面
     */
    private fun initialSubscribe() {
        // uniqueOnly delivery means each jump event is handled once, even if the subscription is
        // re-established.
        viewModel.onAsync(
            DetailsMainViewState::jumpEventRequest,
            deliveryMode = uniqueOnly(),
        ) { jumpEventRequest ->
            when (jumpEventRequest) {
                is JumpEvent.ProtectApp -> {
                    AppUtils.openProtectApp(
                        this,
                        jumpEventRequest.userId,
                        jumpEventRequest.consoleId
                    )
                }

                is JumpEvent.Web -> {
                    // An empty name opens the URL through openUrl; a non-empty name opens the
                    // authorized web view with that name.
                    if (jumpEventRequest.name.isEmpty()) {
                        this@DetailsActivity.openUrl(jumpEventRequest.url)
                    } else {
                        AuthorizedWebViewActivity.open(
                            this,
                            jumpEventRequest.url,
                            jumpEventRequest.name
                        )
                    }
                }

                is JumpEvent.InternalAccessDevice -> {
                    loadFragment(DetailsFragment.create(jumpEventRequest.args))
                }

                is JumpEvent.ExternalAccessDevice -> {
                    // External access devices open a separate routed screen, with the args passed
                    // under the Mavericks argument key.
                    Router.build("/da/details")
                        .with(Mavericks.KEY_ARG, jumpEventRequest.args)
                        .go(this)
                }

                is JumpEvent.Camera -> {
                    loadFragment(CameraDetailFragment.create(jumpEventRequest.args))
                }

                is JumpEvent.ExportDeviceLogDialog -> {
                    // The dialog shows the diagnostic task timing, and the user's choice is passed
                    // to exportDeviceLog.
                    val deviceSFConfirmDialog = DeviceSFConfirmDialog(this)
                    deviceSFConfirmDialog.setSFTaskInfo(
                        jumpEventRequest.downloadTime,
                        jumpEventRequest.sfCreateDifMins
                    )
                    deviceSFConfirmDialog.setCallback(object : DeviceSFConfirmDialog.Callback {
                        override fun onDownloadSF(isDownloadSF: Boolean) {
                            // 下载诊断 confirm
                            exportDeviceLog(isDownloadSF)
                        }
                    })
                    deviceSFConfirmDialog.show()
                }

                // Exports directly, with confirmDownloadSF left at its default of false.
                JumpEvent.ExportDeviceLog -> {
                    exportDeviceLog()
                }
            }
        }
        // A change in the paired device list recomputes whether the title dropdown is offered.
        viewModel.onEach(DetailsMainViewState::pairedDevices, uniqueOnly()) {
            refreshTitleMode()
        }
        viewModel.onEach(
            DetailsMainViewState::curSelectedDevice, uniqueOnly()
        ) { device ->
            if (device != null) {
                // For Device instances the entry flag is computed and the title refreshed only
                // while the flag is not true; other UniFiDevice types always refresh the title.
                if (device is Device) {
                    if (isFirstGetInDeviceSupportMultiDoorOverview != true) {
                        withState(viewModel) {
                            // 是否支持 多门总览功能 且通过 门禁设备列表进入
                            isFirstGetInDeviceSupportMultiDoorOverview =
                                DeviceHelper.isMultiDoorHubCategoryType(device) && it.args?.deviceExtensionsExtras == null
                        }
                        refreshTitle(device)
                    }
                } else {
                    refreshTitle(device)
                }
            }
        }
        // Edit mode and save-button state are combined so the toolbar is updated once per change
        // of either value.
        viewModel.selectSubscribe(
            DetailsMainViewState::titleNormalMode,
            DetailsMainViewState::titleSaveEnable,
            uniqueOnly()
        ) { titleNormalMode, titleSaveEnable ->
            refreshTitleMode(titleNormalMode, titleSaveEnable)
        }
        viewModel.selectSubscribe(
            DetailsMainViewState::showToolbarProgress, uniqueOnly()
        ) { showToolbarProgress ->
            requireBinding().uiToolbarView.updateShowProgress(showToolbarProgress)
        }
    }

    /**
     * Does nothing unless the top fragment is a DetailsFragment, whose view model performs the
     * export.
     */
    private fun exportDeviceLog(confirmDownloadSF: Boolean = false) {
        val topFragment = topFragment
        if (topFragment is DetailsFragment) {
            topFragment.viewModel.exportFile(confirmDownloadSF)
        }
    }

    /**
     * The icon depends on the sourceId in the screen's extension extras; a null result makes
     * refreshTitle keep the existing dropdown icon.
     */
    private fun getDeviceIcon(device: UniFiDevice): CommonDrawable? = withState(viewModel) {
        val sourceId = it.args?.deviceExtensionsExtras?.sourceId
        DeviceHelper.getDeviceToolbarCommonDrawable(device, sourceId)
    }

    /**
     * 刷新 保存title 设备发生变化时
     */
    private fun refreshTitle(device: UniFiDevice) {
        // For a Device, the extension whose sourceId matches the args is used, falling back to the
        // args' own extras. For example, if the args carry sourceId "a" and no extension has "a",
        // the args' extras are checked instead. In sub-door state the title is that extension's
        // targetName, otherwise the device alias; other device types use name().
        withState(viewModel) {
            requireBinding().uiToolbarView.uiState.update { toolBarUiState ->
                val deviceIcon = getDeviceIcon(device)
                val title = if (device is Device) {
                    val sourceId = it.args?.deviceExtensionsExtras?.sourceId
                    val curCameraInfo = device.extensions?.find { cameraInfo ->
                        cameraInfo.sourceId == sourceId
                    } ?: it.args?.deviceExtensionsExtras
                    if (DetailsViewModel.isSubDoorUIState(device, curCameraInfo)) {
                        curCameraInfo?.targetName ?: ""
                    } else {
                        DeviceHelper.getDeviceAliasName(this@DetailsActivity, device)
                    }
                } else {
                    device.name()
                }
                if (deviceIcon == null) {
                    toolBarUiState.copy(title = title)
                } else {
                    toolBarUiState.copy(title = title, dropdownIcon = deviceIcon)
                }
            }
        }
    }

    /**
     * 根据配对设备刷新 title 下拉显示
     */
    private fun refreshTitleMode() {
        // The dropdown is offered when a sub-door detail is on top or more than one device is
        // paired. For example, one paired device with a hub fragment on top hides it, while two
        // paired devices show it.
        withState(viewModel) {
            val pairedDevices = it.pairedDevices
            val topFragment = topFragment
            val detailsFragment = (topFragment as? DetailsFragment)
            if (detailsFragment?.topChildFragment is SubDoorDetailsFragment || pairedDevices.size > 1) {
                requireBinding().uiToolbarView.uiState.update { toolBarUiState ->
                    toolBarUiState.copy(showDropdownTitleView = true)
                }
            } else {
                requireBinding().uiToolbarView.updateShowDropdownTitleView(false)
            }
        }
    }

    /**
     * 刷新 保存title
     */
    private fun refreshTitleMode(titleNormalMode: Boolean, titleSaveEnable: Boolean) {
        // titleNormalMode true maps to Normal mode and false to Edit mode.
        requireBinding().uiToolbarView.updateMode(
            if (titleNormalMode) UiToolbarMode.Normal else UiToolbarMode.Edit
        )
        requireBinding().uiToolbarView.updateSaveBtnEnabled(titleSaveEnable)
    }

    /**
     * 处理取消保存
     */
    private fun handleEditableTitleSaveCancel(isSaveClick: Boolean) {
        // Save and cancel are dispatched by the type of the top fragment; any other fragment type
        // ignores both taps.
        val topFragment = topFragment
        if (topFragment is CameraDetailFragment) {
            if (isSaveClick) {
                // Camera save confirms the edited configs, and cancel reloads the original ones.
                topFragment.viewModel.onConfirmClicked()
            } else {
                topFragment.viewModel.initOriginConfigs()
            }
        } else if (topFragment is DetailsFragment) {
            val topChild = topFragment.topChildFragment
            if (topChild is HubDetailFragment) {
                if (isSaveClick) {
                    // Reads both current states together, so the hub's extra config is built from
                    // one consistent snapshot before the device config request.
                    withState(topFragment.viewModel, topChild.uahViewModel) { t1, t2 ->
                        topFragment.viewModel.requestConfigDevice(
                            topChild.uahViewModel.saveExtraConfigBefore(
                                t1,
                                t2
                            )
                        )
                    }
                } else {
                    topChild.viewModel.clearDifConfigs()
                }
            } else if (topChild is ReaderDetailFragment) {
                if (isSaveClick) {
                    // Reader saves also pass the reader's accessDevice along with the extra
                    // config.
                    withState(topFragment.viewModel, topChild.daViewModel) { t1, t2 ->
                        topFragment.viewModel.requestConfigDevice(
                            topChild.daViewModel.saveExtraConfigBefore(t1, t2),
                            t2.accessDevice
                        )
                    }
                } else {
                    // Reader cancel clears the pending device auth before clearing config
                    // differences.
                    topChild.daViewModel.cleanDeviceAuth()
                    topFragment.viewModel.clearDifConfigs()
                }
            } else {
                if (isSaveClick) {
                    // Other detail children save with no extra config.
                    topFragment.viewModel.requestConfigDevice(null)
                } else {
                    topFragment.viewModel.clearDifConfigs()
                }
            }
        }
    }

    /**
     * Left empty because the UI is driven by the explicit subscriptions in initialSubscribe.
     */
    override fun invalidate(binding: AccessActivityDeviceDetailsV2Binding) {

    }

    override fun createBinding(inflater: LayoutInflater): AccessActivityDeviceDetailsV2Binding {
        return AccessActivityDeviceDetailsV2Binding.inflate(inflater)
    }

    /**
     * Requests dark status bar icons.
     */
    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }
}
