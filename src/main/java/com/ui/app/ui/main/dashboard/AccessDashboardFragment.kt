/*
 * Renders the access dashboard: a two-column list of locations, doors, notifications and recent
 * unlocks, drawn by a controller chosen from the user's profile and fed from the fragment's view
 * model. Each state change reaches invalidate, which reads the locations request together with the
 * activity's main view model state and decides between loading, content, empty, player or error
 * views. Subscriptions set up once per view turn one-shot async results and UI effects into
 * toasts, dialogs and navigation. Controller callbacks send user taps back to the view model or to
 * routes. The controller is built first in onViewCreated because every later step uses it, and
 * onDestroyView releases the adapter observer and the thumbnail collector that outlive the view
 * otherwise.
 */
package com.ui.app.ui.main.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.FragmentAccessDashboardBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.MainActivity
import com.ui.app.ui.main.MainFragment
import com.ui.app.ui.main.MainPlayerViewModel
import com.ui.app.ui.main.MainViewModel
import com.ui.app.ui.main.dashboard.doorguard.AccessDoorGuardDashboardController
import com.ui.app.ui.main.dashboard.notification.NotificationUtils
import com.ui.app.ui.main.dashboard.simple.AccessDashboardController
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment
import com.ui.app.ui.setting.emergency.EmergencyDialogHelper
import com.privovio.base.ui.BottomCustomConfirmDialog
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.DialogBottomContentIpMismatchBinding
import com.privovio.basebusiness.databinding.DialogBottomContentTokenExpiredBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.scroll2TopAfterBuildFinish
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.ui.widget.GridSpacingItemDecoration
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CapturesArgs
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.SystemLogTabArguments
import com.privovio.data.models.UidHealthModel
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.device.ManuallyControlValue
import com.privovio.data.models.log.CommonLogEventInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class AccessDashboardFragment : MvRxFragmentWithBinding<FragmentAccessDashboardBinding>() {

    private val TAG = "AccessDashboardFragment"
    /**
     * Fragment-scoped state drives the list, while the player view model is shared with the
     * hosting activity, so showPlayer here changes a player that lives outside this fragment.
     */
    internal val viewModel: AccessDashboardViewModel by fragmentViewModel()
    private val playerViewModel: MainPlayerViewModel by activityViewModel()

    /**
     * Holds the first console MAC seen by invalidate. Once it is non-null, any later different
     * value, including null, makes invalidate skip rendering and leaves this field unchanged, so
     * rendering stays paused until the MAC matches again.
     */
    private var currentConsoleMac: String? = null

    @Inject
    lateinit var serverHolder: ServerHolder
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var userProfileManager: UserProfileManager
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    @Inject lateinit var appToast: AppToast

    /**
     * Assigned only in initView; callbacks, invalidate and onActivityResult all dereference it, so
     * any of them running before initView would throw UninitializedPropertyAccessException.
     */
    lateinit var controller: BaseAccessDashboardController
    /**
     * Kept across view recreations so the same observer is reused, and cleared in onDestroyView
     * after it is unregistered.
     */
    private var adapterDataObserver: AdapterDataObserver? = null
    /**
     * Request codes matched in onActivityResult: a successful thumbnail result rebuilds the list,
     * and the two notification codes, used by the popup routes in showPopupMenu, refetch
     * notification settings.
     */
    internal val UPDATE_THUMBNAIL_REQUEST_CODE = 100
    private val NOTIFICATION_PUSH_MUTE_REQUEST_CODE = 101
    private val NOTIFICATION_PUSH_SETTING_REQUEST_CODE = 102

    private var locationGroupListPopupWindow: LocationGroupListPopupWindow? = null

    /**
     * At most one thumbnail collector exists per view: it is cancelled before each relaunch and
     * again in onDestroyView.
     */
    private var thumbnailEnableJob: Job? = null

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAccessDashboardBinding {
        return FragmentAccessDashboardBinding.inflate(inflater, container, false)
    }

    /**
     * initView must run before the other steps because the listener, subscriptions and callbacks
     * all reach into controller.
     */
    override fun onViewCreated(binding: FragmentAccessDashboardBinding, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        initView()
        initListener(binding)
        initViewModelSubscribe()
        initControllerCallback()
        initDropdownListWindow()
    }

    private fun initView() {
        // Door-guard-only users get the door-guard controller and everyone else the standard one;
        // both take the same dependencies and are used through the BaseAccessDashboardController
        // type.
        controller = if (userProfileManager.isOnlyDoorGuard()) {
            AccessDoorGuardDashboardController(requireContext(), uniFiScopesValidator, appPreference)
        } else {
            AccessDashboardController(requireContext(), uniFiScopesValidator, appPreference)
        }
        // Reuses the stored observer if one exists, otherwise creates it and stores it so
        // onDestroyView can unregister the same instance.
        val observer = adapterDataObserver ?: createAdapterDataObserver().also {
            adapterDataObserver = it
        }
        controller.adapter.registerAdapterDataObserver(observer)
        val rvList = binding.rvList
        // The controller's span total must equal the grid's span count of 2 so items sized as full
        // span fill a whole row; the spacing decoration is told to skip those full-width items.
        controller.totalSpanSize = 2
        val gridLayoutManager =
            GridLayoutManager(rvList.context, 2)
        rvList.addItemDecoration(
            GridSpacingItemDecoration.newBuilder()
                .ignoreSpaceFullSize(true) // 忽略占满的 item
                .spacing(8.dp)
                .build()
        )

        rvList.layoutManager = gridLayoutManager
        rvList.setController(controller)
        // Without an item animator, model rebuilds swap rows in place with no change animation.
        rvList.itemAnimator = null
        // Renders the current state right away so the list is not blank before the first
        // invalidate call.
        withState(viewModel) {
            controller.state = it
            controller.showContent(true)
        }

        binding.searchView.setContent {
            AccessTheme {
                AccessDashboardSearchContent(this@AccessDashboardFragment)()
            }
        }
    }

    private fun initListener(binding: FragmentAccessDashboardBinding) {
        // Pull-to-refresh is the only gesture; load-more is turned off, and the retry button on
        // the error view calls onRetry instead.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        controller.setOnRetryClickListener { viewModel.onRetry() }
    }

    private fun createAdapterDataObserver(): AdapterDataObserver {
        return object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only when rows are inserted at the head and the list already sits at offset 0:
                // for example 3 items inserted at position 0 while at the top scroll back to 0 so
                // the new rows stay visible; if the user has scrolled down the offset is non-zero
                // and nothing moves.
                if (positionStart == 0 && binding.rvList.computeVerticalScrollOffset() == 0) {
                    binding.rvList.scrollToPosition(0)
                }
            }
        }
    }

    private fun initDropdownListWindow() {
        // Dismissing the popup clears the showing flag in the view model; a tap selects by
        // position only, and the passed group object is not used.
        locationGroupListPopupWindow = LocationGroupListPopupWindow(requireContext()).apply {
            setOnDismissListener {
                viewModel.updateShowingLocationGroup(false)
            }
            setOnItemClickListener(object : LocationGroupListPopupWindow.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    locationGroup: DashboardLocationGroup?
                ) {
                    viewModel.selectLocationGroup(position)
                }
            })
        }
    }

    override fun invalidate(binding: FragmentAccessDashboardBinding) {
        // Decides what the list shows from the locationsRequest async state, after first checking
        // that the console has not changed.
        withState(viewModel) { state ->
            var consoleMacChanged = false
            withState(mainViewModel) { mainState ->
                val consoleMac = mainState.controllerInfo?.mac
                val tmpCurrentMac = currentConsoleMac
                // A null stored value means nothing has been latched yet, so the current MAC is
                // stored; a mismatch against a stored value sets the flag and the render is
                // skipped.
                if (tmpCurrentMac != null && tmpCurrentMac != consoleMac) {
                    Timber.d("invalidate ignore console mac changed: $tmpCurrentMac -> $consoleMac")
                    consoleMacChanged = true
                } else {
                    currentConsoleMac = consoleMac
                }
            }
            if (consoleMacChanged) {
                return@withState
            }

            when (state.locationsRequest) {
                is Loading -> {
                    // A background reload with showLoading off keeps the existing content on
                    // screen instead of redrawing it.
                    if (state.showLoading) {
                        controller.state = state
                        controller.showContent(true)
                    }
                }

                is Success -> {
                    var hasApkUpdate = false
                    // The main state is handed to the controller, and a pending APK update counts
                    // as content even with zero locations.
                    withState(mainViewModel) { mainState ->
                        hasApkUpdate = mainState.apkUpdateFile != null
                        controller.mainState = mainState
                    }

                    val firstGroup = state.locationGroups?.firstOrNull()
                    // Only the first group's count decides emptiness; a missing group list or
                    // group counts as 0.
                    val locationCount = firstGroup?.locationCount ?: 0
                    if (locationCount == 0 && !hasApkUpdate) {
                        // Wait until locations and door groups have finished loading
                        if (!state.finishLoadLocations || state.doorGroupRequest !is Success) {
                            return@withState
                        }
                        // With no locations, a mobile-flavor user who is not door-guard-only sees
                        // the shared player instead of the empty view.
                        if (showEmptyPlayer()) {
                            playerViewModel.showPlayer(true)
                        } else {
                            controller.showEmpty()
                        }
                    } else {
                        // Content exists, so the player shown for the empty case is hidden again
                        // before the list is drawn.
                        if (showEmptyPlayer()) {
                            playerViewModel.showPlayer(false)
                        }
                        controller.state = state
                        controller.showContent(true)
                    }
                    binding.refreshLayout.finishRefresh()
                }

                is Fail -> {
                    // An error is shown only if locations never finished loading; otherwise the
                    // earlier content stays. A pending APK update also suppresses the error so the
                    // update item remains reachable.
                    if (!state.finishLoadLocations) {
                        withState(mainViewModel) { mainState ->
                            val hasApkUpdate = mainState.apkUpdateFile != null
                            controller.mainState = mainState
                            if (hasApkUpdate) {
                                controller.showContent(true)
                            } else {
                                controller.showError(
                                    ErrorUtils.getErrorMessage((state.locationsRequest as Fail<*>).error)
                                )
                            }
                        }

                    }
                    binding.refreshLayout.finishRefresh()
                }

                is Uninitialized -> {
                    // Before the first request starts, the controller shows its loading view.
                    Timber.tag(TAG).d("invalidate: Uninitialized showLoading")
                    controller.showLoading()
                }
            }
        }
    }

    /**
     * True only for users who are not door-guard-only on a mobile flavor; invalidate uses it both
     * to show and to hide the player.
     */
    private fun showEmptyPlayer() =
        !userProfileManager.isOnlyDoorGuard() && FlavorsUtils.isMobileFlavors()

    private fun initViewModelSubscribe() {
        // A successful location click opens remote view with the returned argument; failures are
        // not reported here, and the loading spinner for this request is driven by the onEach
        // subscription further down.
        viewModel.asyncSubscribe(
            AccessDashboardViewState::locationClickRequest,
            uniqueOnly(),
            onFail = null,
        ) { arg ->
            serverHolder.accessService?.startRemoteView(activity, arg)
        }
        // Both outcomes of an evacuation or lockdown request close the emergency dialog before
        // showing the toast.
        viewModel.asyncSubscribe(
            AccessDashboardViewState::emerRequest,
            uniqueOnly(),
            onFail = { e ->
                emerDialog?.dismiss()
                appToast.showError(e)
            },
            onSuccess = { message ->
                emerDialog?.dismiss()
                appToast.showSuccess(message)
            }
        )
        // A reset only reports failures; success has no visible action here.
        viewModel.asyncSubscribe(
            AccessDashboardViewState::emerResetRequest,
            uniqueOnly(),
            onFail = { e ->
                emerDialog?.dismiss()
                appToast.showError(e)
            },
            onSuccess = { }
        )
        // Each new successful locations result scrolls the list to the top once the controller
        // finishes building.
        viewModel.selectSubscribe(
            AccessDashboardViewState::locationsRequest,
            uniqueOnly()
        ) {
            if (it is Success<*>) {
                controller.scroll2TopAfterBuildFinish(requireBinding().rvList)
            }
        }
        viewModel.selectSubscribe(
            AccessDashboardViewState::locationV2ListByGroup,
            uniqueOnly()
        ) {
            // The popup's rows are rebuilt only while it is open. The stored selection is clamped:
            // with a selected index of 3 and 2 groups the first group is marked selected. Each
            // row's count is its list size, or 0 when the group maps to null.
            if (locationGroupListPopupWindow?.isShowing == true) {
                withState(viewModel) { state ->
                    var selectIndex = state.indexSelectedLocation
                    if (selectIndex >= (it?.keys?.size ?: 0)) {
                        selectIndex = 0
                    }
                    val locationGroups = it?.keys?.mapIndexed { index, locationGroup ->
                        DashboardLocationGroup(locationGroup, it[locationGroup]?.size ?: 0,
                            it[locationGroup], index == selectIndex)
                    }
                    locationGroupListPopupWindow?.setData(locationGroups)
                }
            }
        }
        viewModel.asyncSubscribe(
            AccessDashboardViewState::notificationSettingRequest,
            uniqueOnly(),
            onFail = null
        ) { pushMuteInfo ->
            // 推送待机下时间到了，刷新一下
            val currentTime: Long = pushMuteInfo
            val currentSecond = with(ViewUtilsK) { System.currentTimeMillis().getToSecond() }
            if (currentTime != 0L && currentTime > currentSecond) {
                viewModel.refreshNotificationSettingRequest(currentTime - currentSecond + 5)
            }
        }

        // Mirrors the push-enable flag into the main view model each time it changes.
        viewModel.onEach(
            AccessDashboardViewState::pushNotificationEnable,
            uniqueOnly()
        ) { enable ->
            mainViewModel.refreshPushNotificationEnable(enable)
        }

        thumbnailEnableJob?.cancel()
        // Runs in the player view model's scope rather than the view's, which is why the job is
        // cancelled explicitly; each emitted flag is passed to invalidateThumbnail, and collect
        // only drives the flow.
        thumbnailEnableJob = playerViewModel.viewModelScope.launch {
            appPreference.dashboardThumbnailEnableState.map { enable ->
                controller.invalidateThumbnail(enable)
            }.collect()
        }

        // One-shot UI effects map to dialogs, tab switches and navigation; tab switches only
        // happen when the parent is a MainFragment.
        viewModel.onAsync(
            AccessDashboardViewState::uiEffect,
            uniqueOnly()
        ) { uiEffect ->
            when (uiEffect) {
                UIEffect.ShowAppRate -> {
                    // do nothing
                }
                is UIEffect.HideGuideIdentityStandardDialog -> {
                    hideGuideStandardDialogFragment()
                }
                is UIEffect.ShowGuideIdentityStandardDialog -> {
                    showGuideStandardDialogFragment()
                }
                is UIEffect.GoToInviteStandardUser -> {
                    Router.build("/invite/standard").go(this)
                }
                is UIEffect.ShowDeviceTab -> {
                    (parentFragment as? MainFragment)?.showDeviceTab(0, uiEffect.deviceFilterType)
                }
                is UIEffect.ShowUserTab -> {
                    (parentFragment as? MainFragment)?.showUserTab()
                }
                is UIEffect.ShowDevice -> {
                    uiEffect.device.let {
                        serverHolder.accessService?.forwardToDeviceDetail(requireActivity(), it.uniqueId, it.door?.uniqueId, true)
                    }
                }
                is UIEffect.ShowUidHealthTip -> {
                    // Each health error opens its own explanatory dialog; None does nothing.
                    when(uiEffect.error) {
                        Notification.UIDHealthError.None -> {}
                        Notification.UIDHealthError.IpMismatch -> {
                            showIpMismatch(uiEffect.uidHealthModel)
                        }
                        Notification.UIDHealthError.IpNotTrusted -> {
                            onIpNotTrustedClicked(uiEffect.uidHealthModel)
                        }
                        Notification.UIDHealthError.TokenExpired -> {
                            onTokenExpiredClicked()
                        }
                        Notification.UIDHealthError.DisConnected -> {
                            onDisconnectedClicked()
                        }
                    }
                }
            }
        }
        // Ties the base loading spinner to whether the location click request is in progress.
        viewModel.onEach(
            AccessDashboardViewState::locationClickRequest,
            uniqueOnly()
        ) {
            with(ViewUtilsK) {
                showBaseLoading(it.isLoading())
            }
        }
    }

    /**
     * Created once and reused so hide can dismiss the same instance that show displayed.
     */
    private var guideStandardDialogFragment: GuideStandardDialogFragment? = null

    private fun showGuideStandardDialogFragment() {
        // The first call creates the dialog with its dismiss callback and bottom-sheet style;
        // later calls reuse it.
        val dialogFragment = guideStandardDialogFragment ?: GuideStandardDialogFragment.create().apply{
            callback = (object: GuideStandardDialogFragment.Callback {
                override fun onDismissClicked() {
                    viewModel.dismissIdentityStandardDialog()
                }
            })
            setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.TranBottomSheet
            )
        }.also {
            guideStandardDialogFragment = it
        }
        // Skips show when the dialog is already added, since showing the same fragment twice would
        // fail.
        if (!dialogFragment.isAdded) {
            dialogFragment.show(childFragmentManager, "GuideStandardDialogFragment")
        }
    }

    private fun hideGuideStandardDialogFragment() {
        guideStandardDialogFragment?.dismiss()
    }

    /**
     * Kept so the emergency request subscriptions can dismiss it when the request finishes.
     */
    private var emerDialog: BottomCustomConfirmDialog? = null
    private fun showEmergencyDialog() {
        // Refuses with an error toast when door emergency is disabled; otherwise the dialog's
        // first action posts evacuation and the second posts lockdown.
        withState(viewModel) { state ->
            if (!state.doorEmergencyEnable) {
                appToast.showError(R.string.ulp_setting_not_support_door_emergency)
                return@withState
            }
            emerDialog = EmergencyDialogHelper.createEmergencyDialog(requireContext(), layoutInflater, {
                viewModel.postDoorStatusEvacuation()
            }, {
                viewModel.postDoorStatusLockdown()
            })

            emerDialog?.show()
        }
    }

    private fun initControllerCallback() {
        // Turning emergency on goes through the confirmation dialog, while turning it off resets
        // door status with no prompt.
        controller.emerCallback = (object : BaseAccessDashboardController.EmerCallback {
            override fun onEmerClicked() {
                showEmergencyDialog()
            }

            override fun onEmerTurnOffClicked() {
                viewModel.postDoorStatusReset()
            }
        })

        controller.callback = (object : BaseAccessDashboardController.Callback {
            override fun onAppUpdateClicked() {
                mainViewModel.jumpAppInstall()
            }
        })

        controller.locationCallback = (object : BaseAccessDashboardController.LocationCallback {
            override fun onWarnClicked() {
                context?.let {
                    DialogUtils.showDialogWithTitle(
                        it,
                        getString(R.string.uum_hub_gate_position),
                        getString(R.string.uum_gate_relay_not_dps_tip),
                        confirm = getString(R.string.uum_close)
                    )
                }

            }

            override fun refreshSearchLayout(show: Boolean) {
                // Only mobile flavors have the search bar. No change is made when its visibility
                // already matches, hiding first collapses it with no animation, and the visibility
                // switch is posted to run after the current pass; any failure is logged rather
                // than thrown.
                if (!FlavorsUtils.isMobileFlavors()) {
                    return
                }
                try {
                    val searchbar = mBinding?.searchbar ?: return
                    // 避免无意义的View操作
                    if ((searchbar.visibility == View.VISIBLE) == show) {
                        return
                    }
                    if (!show) {
                        searchbar.setExpanded(false, false)
                    }
                    searchbar.post {
                        searchbar.visibility = if (show) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                } catch (e: Throwable) {
                    Timber.e("Error setting search layout visibility: ${e.message}")
                }
            }

            override fun onLocationClicked(itemData: DashboardItemData) {
                // Door-guard-only users can open details only when a reader is connected; a
                // missing device id is passed as an empty string.
                if (userProfileManager.isOnlyDoorGuard()) {
                    if (!itemData.hasReaderConnected) {
                        return
                    }
                }
                serverHolder.accessService?.forwardToDeviceDetail(baseActivity, itemData.deviceId ?: "", itemData.doorId, true, false)
            }

            override fun onLiveViewClicked(itemData: DashboardItemData) {
                viewModel.remoteViewClicked(itemData)
            }

            override fun onAccessGuideClicked() {
                requireContext().openUrl("https://help.example/hc/en-us/sections/access-guide")
            }

            override fun unlockDoor(itemData: DashboardItemData) {
                viewModel.unlockDevice(itemData)
            }

            override fun unlockEntryDoor(itemData: DashboardItemData) {
                viewModel.unlockEntryDoor(itemData)
            }

            override fun unlockExitDoor(itemData: DashboardItemData) {
                viewModel.unlockExitDoor(itemData)
            }

            override fun onLocationLongClicked(itemData: DashboardItemData, view: View) {
                // The long-press menu is built from the item, the tapped view and a callback that
                // holds this fragment.
                withState(viewModel) { state ->
                    DashboardLocationHelper.locationLongClicked(baseActivity, LayoutInflater.from(activity),
                        binding, view, itemData, LocationLongPressCallback(this@AccessDashboardFragment))
                }
            }

            override fun onShowLocationGroupList(
                locationGroups: List<DashboardLocationGroup>,
                view: View,
                show: Boolean
            ) {
                // The showing flag is updated for both open and close, but the popup is filled and
                // shown only when opening.
                viewModel.updateShowingLocationGroup(show)
                if (!show) return
                locationGroupListPopupWindow?.setData(locationGroups)
                locationGroupListPopupWindow?.show(view)
            }

            override fun gateSetupClickListener(deviceId: String?) {
                // Looks up the device, using an empty id when none is given, and opens the
                // terminals screen only when a device comes back; errors are only logged.
                serverHolder.accessService?.fetchDeviceById(deviceId ?: "")?.subscribe({ device ->
                    device?.let {
                        val arg = UahTerminalsArg(it, null, false)
                        Router.build("/da/terminals").with("mavericks:arg", arg).go(this@AccessDashboardFragment)
                    }
                }, { throwable -> Timber.w(throwable,"gateSetupClickListener") })
            }

            override fun onEditLocationGroupClicked(selectedGroup: DashboardLocationGroup?) {
                // Matches the door group by name against the selected group; the first match opens
                // its details, and no match or no selection does nothing.
                withState(viewModel) { state ->
                    val doorGroup = state.doorGroups?.firstOrNull { it.name == selectedGroup?.groupName }

                    doorGroup?.let {
                        Router.build("/location/details")
                            .with("EXTRA_DATA_TYPE", true)
                            .with("EXTRA_DATA", doorGroup)
                            .go(this@AccessDashboardFragment.context)
                    }
                }
            }

            override fun unlockDoorByControlAction(
                value: ManuallyControlValue,
                itemData: DashboardItemData
            ) {
                viewModel.unlockDoorByControlAction(value, itemData)
            }

        })
        controller.recentUnlockCallback = (object :
            BaseAccessDashboardController.RecentUnlockCallback {
            override fun onClickedToUserDetail(userId: String?, isUser: Boolean) {
                if (isUser) {
                    serverHolder.userService?.forwardToUser(baseActivity, userId ?: "", false)
                } else {
                    serverHolder.userService?.forwardToVisitor(baseActivity, userId ?: "", false)
                }
            }

            override fun onClickedToDeviceDetail(args: DeviceDetailsArgs) {
                serverHolder.accessService?.forwardToDeviceDetail(baseActivity, args.id, null, false, false)
            }

            override fun onClickedToDoorDetail(deviceId: String?, doorId: String?) {
                serverHolder.accessService?.forwardToDeviceDetail(baseActivity, deviceId ?: "", doorId ?: "", false, false)
            }

            override fun onClickToSeeAll() {
                // Opens the system log on tab 2 when the v2 log API is supported, otherwise tab 1.
                val defaultId =
                    if (uniFiScopesValidator.isSystemlogApiV2Support()) 2 else 1
                Router.build("/systemlog")
                    .with("mavericks:arg", SystemLogTabArguments(defaultId))
                    .go(baseActivity)
            }

            override fun onClickedToCapturePlay(
                currentCaptureArg: CaptureArgs,
                hits: List<CommonLogEventInfo>
            ) {
                val defaultArgs = ArrayList<CaptureArgs>()
                var selectedPosition = 0
                // Keeps only hits whose action args are CaptureArgs, and the position is counted
                // in that filtered list; for hits c1, a non-capture entry, and c2 with c2 current,
                // the list is c1, c2 and the position is 1. With no match the position stays 0.
                hits.map { e ->
                    e.actionArgs
                }.filterIsInstance<CaptureArgs>().forEachIndexed { index, captureArgs ->
                    defaultArgs.add(captureArgs)
                    if (captureArgs == currentCaptureArg) {
                        selectedPosition = index
                    }
                }

                Router.build("/systemlog/capture/detail_v3")
                    .with("mavericks:arg", CapturesArgs(defaultArgs, selectedPosition))
                    .go(baseActivity)
            }
        })

        controller.notificationCallback = (object :
            BaseAccessDashboardController.NotificationCallback {
            override fun onNotificationClicked(notification: Notification) {
                viewModel.onNotificationClicked(notification)
            }

            override fun onNotificationClosed(notification: Notification) {
                viewModel.onNotificationClosed(notification)
            }

        })
    }

    /**
     * Read from the activity on each access, so it needs an attached MainActivity; any other host
     * fails the cast.
     */
    private val mainViewModel: MainViewModel
        get() = (requireActivity() as MainActivity).viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful thumbnail update rebuilds the list so new images show.
        if (requestCode == UPDATE_THUMBNAIL_REQUEST_CODE) {
            Timber.tag(TAG)
                .d("onActivityResult: requestCode = $requestCode, resultCode = $resultCode, data = $data")
            if (resultCode == Activity.RESULT_OK) {
                controller.requestModelBuild()
            }
        }

        // Both notification screens trigger the same settings refetch when they return OK.
        if (requestCode == NOTIFICATION_PUSH_MUTE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.fetchNotificationSetting(true, false)
            }
        } else if (requestCode == NOTIFICATION_PUSH_SETTING_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.fetchNotificationSetting(true, false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu actions run only while this fragment is visible, but the super result is returned
        // either way.
        if (isSupportVisible) {
            when (item.itemId) {
                R.id.menu_systemlog -> Router.build("/systemlog").go(this)
                R.id.menu_add_card_action -> Router.build("/talk/read").go(this)
                R.id.menu_notification -> getAnchorViewFromMenuItem(item)?.let { showPopupMenu(it) }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getAnchorViewFromMenuItem(item: MenuItem): View? {
        // Uses the item's action view if present, otherwise the activity view with the item's id;
        // null means the popup is not shown.
        return item.actionView ?: (baseActivity as? MainActivity)?.findViewById(item.itemId)
    }

    private fun showPopupMenu(anchorView: View) {
        // The popup shows the current push-enable flag and end time; toggling saves mute state,
        // and the two other actions open screens whose results come back through onActivityResult.
        withState(viewModel) { state ->
            NotificationUtils.showPopupMenu(
                anchorView, requireContext(),
                layoutInflater, state.pushNotificationEnable, state.notificationUntilTime,
                { enable ->
                    viewModel.savePushNotificationMute(enable)
                },
                {
                    Router.build("/ulp/app/notifacation_mute")
                        .requestCode(NOTIFICATION_PUSH_MUTE_REQUEST_CODE)
                        .go(this@AccessDashboardFragment)
                },
                {
                    Router.build("/ulp/app/notifacation_setting")
                        .requestCode(NOTIFICATION_PUSH_SETTING_REQUEST_CODE)
                        .go(this@AccessDashboardFragment)
                }
            )
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter and unregisters the observer before the view goes, then stops the
        // thumbnail collector, whose scope outlives the view.
        binding.rvList.adapter = null
        adapterDataObserver?.let { controller.adapter.unregisterAdapterDataObserver(it) }
        adapterDataObserver = null
        thumbnailEnableJob?.cancel()
        thumbnailEnableJob = null
        super.onDestroyView()
    }

    /**
     * The IP comes from the health model, falling back to the console's IP from the main state.
     */
    fun showIpMismatch(uidHealthModel: UidHealthModel) {
        withState(mainViewModel) { mainState ->
            val ip = uidHealthModel.ip_health?.ip
                ?: mainState.controllerInfo?.ip
            val binding = DialogBottomContentIpMismatchBinding.inflate(layoutInflater)
            binding.tvContent.text =
                getString(R.string.uum_ua_keep_alive_uid_ip_mismatch_content, ip)
            binding.tvContentStep1.text =
                Html.fromHtml(getString(R.string.uum_ua_keep_alive_uid_ip_mismatch_content_step1))
            binding.tvContentStep2.text =
                Html.fromHtml(getString(R.string.uum_ua_keep_alive_uid_ip_mismatch_content_step2))
            DialogUtils.showDialogWithCustomContent(
                baseActivity,
                getString(R.string.uum_ua_keep_alive_uid_ip_mismatch),
                binding.root
            )
        }
    }


    fun onIpNotTrustedClicked(uidHealthModel: UidHealthModel) {
        // Uses the same IP fallback as showIpMismatch and shows a left-aligned tip dialog.
        withState(mainViewModel) { mainState ->
            val ip = uidHealthModel.ip_health?.ip
                ?: mainState.controllerInfo?.ip
            DialogUtils.showDialogWithTitle(
                baseActivity,
                getString(R.string.uum_ua_keep_alive_uid_ip_not_trusted),
                getString(R.string.uum_ua_keep_alive_uid_ip_not_trusted_tip, ip),
                R.color.transparent,
                R.color.uum_action_action,
                gravity = Gravity.LEFT
            )
        }
    }

    fun onTokenExpiredClicked() {
        // Fills the three step lines from HTML string resources into a custom bottom dialog.
        val binding = DialogBottomContentTokenExpiredBinding.inflate(layoutInflater)
        binding.tvContentStep1.text =
            Html.fromHtml(getString(R.string.uum_ua_keep_alive_uid_token_content_step1))
        binding.tvContentStep2.text =
            Html.fromHtml(getString(R.string.uum_ua_keep_alive_uid_token_content_step2))
        binding.tvContentStep3.text =
            Html.fromHtml(getString(R.string.uum_ua_keep_alive_uid_token_content_step3))
        DialogUtils.showDialogWithCustomContent(
            baseActivity,
            getString(R.string.uum_ua_keep_alive_uid_token),
            binding.root
        )
    }

    fun onDisconnectedClicked() {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            getString(R.string.uum_ua_keep_alive_uid_disconnected),
            getString(R.string.uum_ua_keep_alive_uid_disconnected_tip),
            R.color.transparent,
            R.color.uum_action_action
        )
    }

    fun refreshByApkUpdate() {
        // Waits 300 ms, then scrolls to the top and rebuilds so a newly added update item is seen.
        binding.rvList.postDelayed({
            binding.rvList.smoothScrollToPosition(0)
            controller.requestModelBuild()
        }, 300)
    }


}
