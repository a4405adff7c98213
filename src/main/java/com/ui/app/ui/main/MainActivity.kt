/*
 * Hosts the main screen: a toolbar, a console-list drawer, an avatar, an optional video player
 * area, and a container that shows either a setup fragment or the main fragment. On creation it
 * passes intent extras, or saved state, to MainViewModel. It then subscribes to three
 * activity-scoped MvRx view models and reacts to their state by switching fragments, showing
 * dialogs, navigating through Router and rebuilding the toolbar menu. currentPosition holds the
 * selected tab (1 is the dashboard, 2 devices, 3 users, 4 settings), and the title, background,
 * player visibility and menu logic all read it. Pop-up dialogs go through a FIFO queue so only one
 * shows at a time. A UI-mode Context kept in the player view model lets the screen render dark
 * while the player is visible, even under a light system theme.
 */
package com.ui.app.ui.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.privovio.library.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpActivityMainBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.DashboardConsoleHelper
import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment
import com.ui.app.ui.main.discover.TouchPassDialogFragment
import com.ui.app.ui.main.sidemenu.ConsolesFragment
import com.privovio.basebusiness.App
import com.privovio.basebusiness.device.setup.SetupAccessDevice
import com.privovio.basebusiness.domain.ExoPlayerCase
import com.privovio.basebusiness.events.DeviceFilterType
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.exception.ConsoleNotFoundException
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.extensions.isDarkMode
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.update.UpdateMangerImpl
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DeviceSetupHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utility
import com.privovio.baseservice.access.IAccessService
import com.privovio.baseservice.led.IMainServiceLauncher
import com.privovio.data.models.unifi.UserData
import com.privovio.log.LoggerManager
import com.privovio.router.Router
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class MainActivity : ConsoleActivity<UlpActivityMainBinding>(), Toolbar.OnMenuItemClickListener {
    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun shouldApplyFullScreen(): Boolean {
        return true
    }
    /**
     * The status bar icon colour here comes from Utility. On API 30 and above, refreshStatusBar
     * later sets the appearance from the UI-mode context instead.
     */
    override fun shouldMakeStatusBarIconDark() = Utility.isIconDark()

    override fun canSwipeBack(): Boolean = false

    override fun createBinding(inflater: LayoutInflater): UlpActivityMainBinding = UlpActivityMainBinding.inflate(inflater)

    private val logger = LoggerManager.get().getLogger("ui", "MainActivity")

    @Inject
    lateinit var accessService: IAccessService

    @Inject
    lateinit var updateManager: UpdateMangerImpl

    @Inject
    lateinit var scopesValidator: UniFiScopesValidator

    @Inject
    lateinit var exoPlayerCase: ExoPlayerCase


    /**
     * The controller saved here comes back through savedInstanceState, which onCreate passes to
     * viewModel.handleIntent in place of the launch extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // blockingFirst runs on the main thread but waits at most 100 ms. On a timeout, an
            // error or an empty stream, the Throwable is logged and the bundle is saved without
            // the controller.
            outState.putParcelable("EXTRA_CONTROLLER", appController.controllerInfo().timeout(100, TimeUnit.MILLISECONDS).blockingFirst() as Parcelable?)
        } catch (e: Throwable) {
            logger.e("onSaveInstanceState error", e)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Starts at 1, so the first refreshTitle shows the console button and avatar. Only
     * refreshPositionFragment changes it, and every refresh that depends on the tab reads it.
     */
    private var currentPosition = 1
    val viewModel: MainViewModel by activityViewModel()
    private val playerViewModel: MainPlayerViewModel by activityViewModel()
    private val deviceViewModel: MainDeviceViewModel by activityViewModel()
    /**
     * Becomes true when a queued dialog action runs and false again in onDialogDismissed. While it
     * is true, enqueueDialog only appends to the queue.
     */
    private var isDialogShowing = false
    /**
     * Dialog actions waiting to run, oldest first. The list is cleared when the controller changes
     * and in onDestroy, so dialogs queued for a previous console are dropped.
     */
    val dialogQueue = mutableListOf<() -> Unit>()

    /**
     * The intent reaches the view model before the subscriptions exist, so the subscriptions
     * deliver the resulting state. refreshTitle then runs with the initial currentPosition of 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateManager.subscribeCheckUpdate(this)
        // A non-null savedInstanceState takes priority over the launch intent, so after recreation
        // the bundle filled in onSaveInstanceState is handled instead.
        handleIntent(savedInstanceState ?: intent.extras, "onCreate")
        overridePendingTransition(0, 0)
        initToolbar()
        initViewModelSubscribe()
        // Called with null at startup. Wherever contextByUiMode is null, refreshRootBg and
        // refreshToolbarItem fall back to this activity as the context.
        playerViewModel.refreshContextByUiMode(null)
        initConsoleFragment()
        refreshTitle(currentPosition)
        refreshRootBg()
        initClickListener()
        refreshAppSwitch()
    }

    /**
     * Dark mode is judged from the given UI-mode context, or from baseContext when none is given.
     * appSwitcherView is nullable in the binding, so it exists only in some layouts. Only mobile
     * flavors render the switcher; other flavors hide it.
     */
    private fun refreshAppSwitch(contextByUiMode: Context? = null) {
        val darkMode = (contextByUiMode ?: baseContext).isDarkMode()
        if (FlavorsUtils.isMobileFlavors()) {
            requireBinding().appSwitcherView?.setContent {
                MainPageAppSwitch(darkMode, this)
            }
        } else {
            requireBinding().appSwitcherView?.visibility = View.GONE
        }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    /**
     * After recreation the fragment manager can already hold a CONSOLE_LIST fragment. In that case
     * a fresh instance replaces it, so only one fragment carries the tag; otherwise a new one is
     * added.
     */
    private fun initConsoleFragment() {
        if (supportFragmentManager.findFragmentByTag("CONSOLE_LIST") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.consoleListFragmentContainer, ConsolesFragment.newInstance(), "CONSOLE_LIST")
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.consoleListFragmentContainer, ConsolesFragment.newInstance(), "CONSOLE_LIST")
                .commit()
        }
    }

    /**
     * Every call puts a new MainFragment into the container, replacing the setup fragment or a
     * previous MainFragment.
     */
    private fun initMainFragment(id: String?) {
        logger.d("initMainFragment")
        supportFragmentManager.commit {
            replace(R.id.container, MainFragment())
        }
    }

    /**
     * If AccessSetupFragment is already showing, it is updated in place so the fragment and its
     * views are kept. Otherwise a new one replaces whatever is in the container.
     */
    private fun showSetupFragment(controllerInfo: ControllerInfo) {
        logger.d("showSetupFragment: $controllerInfo")
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is AccessSetupFragment) {
            fragment.updateViews(controllerInfo)
        } else {
            supportFragmentManager.commit {
                replace(R.id.container, AccessSetupFragment.create(controllerInfo))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent.extras, "onNewIntent")
    }

    private fun handleIntent(bundle: Bundle?, from: String) {
        // The from argument only labels this log line.
        logger.i("handleNext from=$from")
        viewModel.handleIntent(bundle)
    }

    private fun initClickListener() {
        // The button reports its open state to the view model. The consoleListOpen subscription
        // then applies that state to the views.
        requireBinding().btnOpenConsoleList.setOnOpenedListener {
            viewModel.refreshConsoleState(it)
        }
        requireBinding().layoutAvatar.setOnClickListener {
            Router.build("/ulp/account").go(this)
        }
        // A tap on the list's background goes through the same button path as the title tap.
        requireBinding().consoleListContainer.consoleListBackground.setOnClickListener {
            btnOpenConsoleListClick()
        }

        // The player views are nullable in the binding. When either one is absent, the rest of
        // this setup is skipped. Both start hidden, and refreshPlayerView later decides whether to
        // show them.
        val playerLayoutGroup = requireBinding().playerLayoutGroup ?: return
        val playerTipLayout = requireBinding().playerTipLayout ?: return
        playerLayoutGroup.visibility = View.GONE
        playerTipLayout.root.visibility = View.GONE
        playerTipLayout.tvLearnMore.setOnClickListener {
            // The help page opens in the authorized web view, with the localized help-center
            // string as its title.
            val title = getString(R.string.uum_help_center)
            AuthorizedWebViewActivity.open(this, "https://help.vendor.example/hc/en-us/sections/16848419077399", title)
        }
    }

    private fun initViewModelSubscribe() {
        // Only a ConsoleNotFoundException while loading controllers leads anywhere: the controller
        // list opens and this activity finishes. Other failures are ignored here.
        viewModel.asyncSubscribe(
            MainViewState::controllersRequest,
            uniqueOnly(),
            onFail = { error ->
                if (error is ConsoleNotFoundException) {
                    goControllersActivity()
                }
            }
        )

        // Recreating the activity reloads every resource in the new language. Because of the
        // savedInstanceState path in onCreate, the current controller carries over.
        viewModel.asyncSubscribe(MainViewState::changeLanguageRequest, uniqueOnly()) {
            recreate()
        }

        // A change in any of these four fields recolours the background and rebuilds the menu,
        // because onPrepareOptionsMenu reads them through refreshToolbarItem.
        viewModel.selectSubscribe(
            MainViewState::isDevicesTabShowSearchIcon,
            MainViewState::isUsersTabShowSearchIcon,
            MainViewState::isDevicesTabHasFilter,
            MainViewState::pushNotificationEnable,
            uniqueOnly()
        ) { _, _, _, _ ->
            refreshRootBg()
            invalidateOptionsMenu()
        }

        viewModel.asyncSubscribe(MainViewState::accountsRequest, uniqueOnly()) {
            loadAvatar(it)
        }

        viewModel.selectSubscribe(MainViewState::consoleListOpen, uniqueOnly()) {
            Timber.e("consoleListOpen $it")
            DashboardConsoleHelper.refreshConsoleState(it, binding)
        }

        // The console list button is visible only on tab 1, so leaving that tab also closes the
        // list. refreshPositionFragment then ignores 0 and repeated values.
        viewModel.selectSubscribe(MainViewState::selectTab, uniqueOnly()) {
            if (it != 1) {
                viewModel.refreshConsoleState(false)
            }
            refreshPositionFragment(it)
        }
        // On a controller switch, pending dialogs are dropped, the UI-mode context is reset to
        // non-player mode and the player is hidden. The button then shows the new name with the
        // connection marked not direct until isConsoleNetworkDirect reports otherwise.
        viewModel.onEach(MainViewState::controllerInfo, uniqueOnly()) { state ->
            logger.i("selectSubscribe controller ${state?.name}")
            dialogQueue.clear()
            refreshContextByUiMode(false)
            playerViewModel.showPlayer(false)
            if (state == null) {
                return@onEach
            }
            binding.btnOpenConsoleList.setText(state.name ?: "")
            binding.btnOpenConsoleList.changeConnection(false)
        }
        viewModel.onEach(MainViewState::accessConfig, uniqueOnly()) { accessConfig ->
            if (accessConfig == null) {
                return@onEach
            }

            // The menu depends on accessConfig (device stats support, card registration), so it is
            // rebuilt as soon as a config arrives.
            invalidateOptionsMenu()

            if (accessConfig.isDisableByUID()) {
                showUpdate2UidDialog()
            }
        }

        viewModel.onEach(MainViewState::isConsoleNetworkDirect, uniqueOnly()) {
            // The title refresh uses the current tab and passes the new flag, so the connection
            // indicator updates only while tab 1 is shown.
            refreshTitle(currentPosition, it)
            binding.btnOpenConsoleList.changeConnection(it)
        }

        // Each finished pending-device request rechecks the state. Nothing happens if the discover
        // dialog was already shown. Otherwise the dialog is queued only when devices were found
        // and access is in normal use. For example, foundDeviceSize 3 with no controllerInfo
        // counts as not in use, so nothing is shown.
        deviceViewModel.asyncSubscribe(MainDeviceViewState::pendingDevicesRequest, uniqueOnly()) {
            withState(deviceViewModel, viewModel) { deviceState, mainState ->
                if (deviceState.isDeviceDiscoverShowed) {
                    return@withState
                }
                val hasDevice = deviceState.foundDeviceSize != 0
                val isAccessInNormalUsing = mainState.controllerInfo?.isAccessInNormalUsing ?: false
                Timber.i("foundDeviceSize ${deviceState.foundDeviceSize}")
                if (hasDevice && isAccessInNormalUsing) {
                    showDeviceDiscoverDialogFragment()
                }
            }
        }

        viewModel.onAsync(MainViewState::jumpEventRequest, uniqueOnly()) { event ->
            when (event) {
                is MainViewModel.JumpEvent.RemoteCall -> {
                    // The remote-call payload is handled by the injected access service with this
                    // activity as its host.
                    accessService.handleNotificationRemoteCall(this, event.payload)
                }
                is MainViewModel.JumpEvent.TamperResistantCall -> {
                    Router.build("/systemlog").go(this)
                }
                is MainViewModel.JumpEvent.UpdateDevice -> {
                    val setupDevice = event.setupDevice
                    // Only SetupAccessDevice carries a device for the update dialog; other setup
                    // types are ignored.
                    if (setupDevice is SetupAccessDevice) {
                        DeviceSetupHelper.showUpdateDialog(this, setupDevice.device)
                    }
                }
                is MainViewModel.JumpEvent.DeviceAdoptCall -> {
                    // A missing device or uniqueId becomes an empty string. That case posts an
                    // EventBus event that opens the device tab with the adopt filter; otherwise
                    // the device detail opens with the payload's doorId.
                    val uniqueId = event.payload.device?.uniqueId ?: ""
                    if (uniqueId.isEmpty()) {
                        EventBus.getDefault().post(ShowDeviceTabEvent(deviceFilterType = DeviceFilterType.AdoptFilter))
                    } else {
                        accessService.forwardToDeviceDetail(this, uniqueId, event.payload.doorId)
                    }
                }
                is MainViewModel.JumpEvent.DeviceOfflineCall -> {
                    EventBus.getDefault().post(ShowDeviceTabEvent(deviceFilterType = DeviceFilterType.OfflineFilter))
                }
                is MainViewModel.JumpEvent.AppInstall -> {
                    updateManager.install(this, event.file)
                }
                // The Initial event does nothing.
                MainViewModel.JumpEvent.Initial -> {}
            }
        }

        // This chooses the container content. When setup is done and access is either running or
        // disabled by UID, MainFragment is shown, with a no-permission dialog if viewing is not
        // allowed. When setup is done but access is not running and not disabled, the setup
        // fragment is shown. When setup is not done and access is disabled by UID, the container
        // is left as it is.
        viewModel.selectSubscribe(MainViewState::accessPrivilege, uniqueOnly()) { accessPrivilege ->
            logger.i("accessPrivilege changed $accessPrivilege")
            withState(viewModel) { state ->
                val controllerInfo = state.controllerInfo ?: return@withState
                if (controllerInfo.accessSetup &&
                    (controllerInfo.accessRunning || state.accessConfig?.isDisableByUID() == true)
                ) {
                    initMainFragment(controllerInfo.id)
                    if (!accessPrivilege.canViewControllerAccess) {
                        showNoPermissionDialog()
                    }
                    return@withState
                }
                if (state.accessConfig?.isDisableByUID() != true) {
                    showSetupFragment(controllerInfo)
                }
            }
        }

        // Only true shows the dialog; false does not dismiss one that is already showing.
        viewModel.selectSubscribe(MainViewState::isShowFreeTouchPass, uniqueOnly()) {
            if (it) {
                showTouchPassDialogFragment()
            }
        }

        viewModel.onAsync(MainViewState::openAppRequest, uniqueOnly()) { app ->
            when (app) {
                is OpenApp.OpenConnectApp -> AppUtils.openConnectApp(this, app.userId, app.consoleId)
                is OpenApp.OpenNetworkApp -> AppUtils.openNetworkApp(this, app.userId, app.consoleId)
                is OpenApp.OpenProtectApp -> AppUtils.openProtectApp(this, app.userId, app.consoleId)
                is OpenApp.OpenTalkApp -> AppUtils.openTalkApp(this, app.consoleId)
                is OpenApp.OpenUnifiOS -> {
                    // When the console is adopted by UCS, the host comes from the organisation's
                    // domain; otherwise a fixed default host and URL template are used.
                    val domain = if (scopesValidator.adoptedByUcs) {
                        scopesValidator.orgManage?.domain
                    } else {
                        ".vendor.example"
                    }
                    val url = if (scopesValidator.adoptedByUcs) {
                        "https://%1\$s/device/%2\$s?appview=true".format(domain, app.consoleId)
                    } else {
                        "https://portal.vendor.example/device/%1\$s?appview=true".format(app.consoleId)
                    }
                    AuthorizedWebViewActivity.open(this, url, getString(R.string.uum_unifi_portal))
                }
            }
        }

        // The player created by the view model draws into the binding's playerView texture view.
        playerViewModel.onAsync(MainPlayerViewState::initPlayerRequest, uniqueOnly()) { player ->
            player.setVideoTextureView(requireBinding().playerView)
        }

        playerViewModel.onEach(MainPlayerViewState::showPlayer, uniqueOnly()) {
            refreshPlayerView()
        }

        // A new UI-mode context recolours the player-related views, and the menu is rebuilt so its
        // icons are loaded from that context.
        playerViewModel.onEach(MainPlayerViewState::contextByUiMode, uniqueOnly()) {
            refreshPlayerViewUiMode()
            invalidateOptionsMenu()
        }

        playerViewModel.onEach(MainPlayerViewState::playerLayoutInfo, uniqueOnly()) { info ->
            exoPlayerCase.updatePorPlayerLayout(requireBinding().playerView, info)
        }
    }

    /**
     * When the bottom bar is visible, the connection status view sits above it by taking the bar
     * height as its bottom margin; otherwise the margin is 0. Reassigning layoutParams makes the
     * new margin take effect.
     */
    fun updateBottomNavVisible(visibility: Boolean) {
        requireBinding().connectionStatusView.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = if (visibility) {
                resources.getDimension(R.dimen.app_bottom_bar_height).toInt()
            } else {
                0
            }
            layoutParams = params
        }
    }

    private fun loadAvatar(account: UserData) {
        // The default avatar is used both while loading and on failure, and the image is cropped
        // to a circle.
        ImageLoaderManager.getInstance().load(account.fetchProfileImg())
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .asCircle()
            .into(requireBinding().ivAvatar)
    }

    fun btnOpenConsoleListClick() {
        // Both the list background tap and outside callers reach the console button through its
        // titlePerformClick.
        requireBinding().btnOpenConsoleList.titlePerformClick()
    }

    private fun showTouchPassDialogFragment() {
        // The dismiss callback releases the queue so the next dialog can show.
        enqueueDialog {
            TouchPassDialogFragment.create {
                onDialogDismissed()
            }.apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            }.show(supportFragmentManager, "TouchPassDialogFragment")
        }
    }

    /**
     * The device state is read again when the queued action actually runs, because the queue may
     * delay it. If the dialog was shown meanwhile or no devices remain, onDialogDismissed is
     * called at once so the queue keeps moving.
     */
    private fun showDeviceDiscoverDialogFragment() {
        enqueueDialog {
            withState(deviceViewModel) { deviceState ->
                if (deviceState.isDeviceDiscoverShowed) {
                    onDialogDismissed()
                    return@withState
                }

                val hasDevice = deviceState.foundDeviceSize != 0

                logger.i("show dialog foundDeviceSize ${deviceState.foundDeviceSize}")
                if (hasDevice) {
                    DeviceDiscoverDialogFragment.create {
                        onDialogDismissed()
                    }.apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    }.show(supportFragmentManager, "DeviceDiscoverDialogFragment")
                } else {
                    onDialogDismissed()
                }
            }
        }
    }

    /**
     * When no dialog is showing, the action runs immediately; otherwise it waits its turn.
     */
    private fun enqueueDialog(dialogAction: () -> Unit) {
        dialogQueue.add(dialogAction)
        if (!isDialogShowing) {
            showNextDialog()
        }
    }

    /**
     * The flag is set before the action runs, so a dialog enqueued during the action waits. An
     * empty queue leaves the flag unchanged.
     */
    private fun showNextDialog() {
        if (dialogQueue.isEmpty()) {
            return
        }
        isDialogShowing = true
        val dialogAction = dialogQueue.removeAt(0)
        dialogAction.invoke()
    }

    /**
     * Each dequeued action must lead to exactly one call here, either through the dialog's dismiss
     * callback or directly. If it never comes, isDialogShowing stays true and every later dialog
     * waits.
     */
    private fun onDialogDismissed() {
        isDialogShowing = false
        showNextDialog()
    }

    private fun showNoPermissionDialog() {
        // The dialog's action leaves for the controller list and finishes this screen, because
        // nothing here can be shown without the permission.
        DialogUtils.showDialogWithoutTitle(
                this,
                getString(R.string.uum_no_permission_view_controller),
                action = {
                    goControllersActivity()
                }
        )
    }

    private fun goControllersActivity() {
        Router.build("/ulp/controller/list").go(this)
        // finish removes this activity, so going back from the controller list does not return to
        // it.
        finish()
    }

    private fun showUpdate2UidDialog() {
        // The title comes from another module's app_name resource. Confirming opens the app with
        // the given package name through AppUtils.
        DialogUtils.showDialogWithTitleV2(
            context = this,
            title = getString(com.alvavia.da.nfcv2.R.string.app_name),
            tip = getString(R.string.ulp_controller_update_to_uid),
            cancelTip = getString(R.string.ulp_controller_update_to_uid_stay),
            confirm = getString(R.string.ulp_controller_update_to_uid_launch),
            confirmAction = {
                AppUtils.openApp(this, "com.ui.uid")
            }
        )
    }

    /**
     * Tab 1 shows the console button and the avatar; every other value shows the text title. For
     * example, position 3 sets the users title, and 0 or anything above 4 falls to the dashboard
     * string. A null isNetworkDirect leaves the connection indicator unchanged, and the avatar
     * loads only once accountsRequest has a value.
     */
    private fun refreshTitle(position: Int, isNetworkDirect: Boolean? = null) {
        withState(viewModel) { state ->
            binding.btnOpenConsoleList.visibility = if (position == 1) View.VISIBLE else View.GONE
            binding.layoutAvatar.visibility = if (position == 1) View.VISIBLE else View.GONE
            binding.tvToolbarTitle.visibility = if (position != 1) View.VISIBLE else View.GONE
            when (position) {
                1 -> {
                    binding.btnOpenConsoleList.setText(state.controllerInfo?.name ?: "")
                    if (isNetworkDirect != null) {
                        binding.btnOpenConsoleList.changeConnection(isNetworkDirect)
                    }
                    val account = state.accountsRequest.invoke() ?: return@withState
                    loadAvatar(account)
                }
                2 -> {
                    binding.tvToolbarTitle.text = getString(R.string.uum_devices)
                }
                3 -> {
                    binding.tvToolbarTitle.text = getString(R.string.uum_users)
                }
                4 -> binding.tvToolbarTitle.text = getString(R.string.uum_settings)
                else -> binding.tvToolbarTitle.text = getString(R.string.uum_dashboard)
            }
        }
    }

    /**
     * Position 0 is ignored, and so is the current position, so repeated emissions don't redo the
     * refreshes. currentPosition is set first because every refresh below reads it.
     */
    private fun refreshPositionFragment(position: Int) {
        if (position == 0) {
            return
        }
        if (currentPosition == position) {
            return
        }
        currentPosition = position
        refreshTitle(position)
        refreshPlayerView()
        refreshRootBg()
        invalidateOptionsMenu()
    }

    /**
     * The player area shows only when showPlayer is true and tab 1 is active. When its visibility
     * already matches, nothing happens, so the UI-mode context is not rebuilt. Example: with
     * showPlayer true, moving from tab 1 to tab 2 gives false while the group is visible, so the
     * context returns to non-player mode and both views are hidden.
     */
    private fun refreshPlayerView() {
        withState(playerViewModel) { playerState ->
            val playerLayoutGroup = requireBinding().playerLayoutGroup ?: return@withState
            val playerTipLayout = requireBinding().playerTipLayout ?: return@withState
            val showPlayerView = showEmptyPlayerView(playerState.showPlayer)
            if ((playerLayoutGroup.visibility == View.VISIBLE) == showPlayerView) {
                Timber.d("refreshPlayerView ignore because not change showPlayerView $showPlayerView")
                return@withState
            }
            Timber.d("refreshPlayerView real do")

            refreshContextByUiMode(showPlayerView)
            playerLayoutGroup.visibility = if (showPlayerView) View.VISIBLE else View.GONE
            playerTipLayout.root.visibility = if (showPlayerView) View.VISIBLE else View.GONE
        }
    }

    /**
     * A MainFragment on top always receives the new values. Under a dark system theme the rest is
     * skipped, because the activity's own resources are already dark. Otherwise the app switcher,
     * status bar, console button and background follow the UI-mode context.
     */
    private fun refreshPlayerViewUiMode() = withState(playerViewModel) { playerState ->
        Timber.d("refreshPlayerViewUiMode")
        val showPlayerView = showEmptyPlayerView(playerState.showPlayer)
        val contextByUiMode = playerState.contextByUiMode
        val isUiModeDark = App.context.isDarkMode()

        val topFragment = this.topFragment
        if (topFragment is MainFragment) {
            topFragment.refreshShowPlayerView(
                showPlayerView,
                isUiModeDark,
                currentPosition,
                contextByUiMode
            )
        }
        if (isUiModeDark) {
            Timber.d("refreshPlayerView ignore2 because is dark mode")
            return@withState
        }

        refreshAppSwitch(contextByUiMode)

        refreshStatusBar(contextByUiMode)

        requireBinding().btnOpenConsoleList.refreshByUiMode(contextByUiMode)

        refreshRootBg()
    }

    private fun refreshStatusBar(contextByUiMode: Context?) {
        // setSystemBarsAppearance exists only from API 30, so older versions keep the status bar
        // set at creation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        // A null context counts as light. The mask argument limits the change to the
        // light-status-bar flag: it is set for a light context and cleared for a dark one.
        val isModeDark = contextByUiMode?.isDarkMode() ?: false
        window.insetsController?.setSystemBarsAppearance(
            if (!isModeDark) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }

    private fun refreshRootBg() {
        withState(playerViewModel) { playerState ->
            val bgContext = playerState.contextByUiMode ?: this
            // Tabs 2 to 4 use the neutral background and all others the dashboard one. Both
            // colours resolve through the UI-mode context, so a night configuration selects the
            // night variants.
            val color = when (currentPosition) {
                2, 3, 4 -> ContextCompat.getColor(bgContext, R.color.dashboard_neutral_bg)
                else -> ContextCompat.getColor(bgContext, R.color.dashboard_bg)
            }
            binding.root.setBackgroundColor(color)
        }
    }

    private fun showEmptyPlayerView(showPlayer: Boolean): Boolean {
        return showPlayer && currentPosition == 1
    }

    override fun invalidate(binding: UlpActivityMainBinding) {
        withState(viewModel) {

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ulp_menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Each invalidateOptionsMenu call ends here, so item visibility is recomputed for the
        // current tab and state.
        refreshToolbarItem(currentPosition)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    private fun refreshToolbarItem(position: Int) = withState(viewModel, playerViewModel) { state, playerState ->
        val isNetworkDirect = state.connectionState == UCoreConnectController.ConnectionState.Connected
        val accessConfig = state.accessConfig
        val isOnDevicesTab = position == 2
        val isOnUsersTab = position == 3
        val isOnDashboardTab = position == 1

        val isDevicesSearchVisible = isOnDevicesTab && state.isDevicesTabShowSearchIcon
        val isMenuSearchVisible = isDevicesSearchVisible || (isOnUsersTab && state.isUsersTabShowSearchIcon)
        toolbarMenuSearch?.isVisible = isMenuSearchVisible
        // The filter item needs the devices search icon, device-stats support and a direct
        // connection. For example, tab 2 with the search icon shown, stats supported and Connected
        // shows both search and filter.
        val isMenuOptionsVisible = isDevicesSearchVisible && accessConfig != null && accessConfig.supportDeviceStats() && isNetworkDirect
        toolbarMenuOptions?.isVisible = isMenuOptionsVisible
        val isDevicesTabHasFilter = state.isDevicesTabHasFilter
        toolbarMenuOptions?.setIcon(if (isDevicesTabHasFilter) R.drawable.icon_dashboard_menu_with_filter else R.drawable.icon_dashboard_menu_filter)

        // System log and notification items appear only on the dashboard, with the matching scope,
        // a direct connection and access in normal use. A missing controllerInfo counts as not in
        // use.
        val isSystemLogsVisible = isOnDashboardTab && scopesValidator.canViewAccessSystemLog() && isNetworkDirect && state.controllerInfo?.isAccessInNormalUsing ?: false
        val isNotificationVisible = isOnDashboardTab && scopesValidator.isSupportNotificationSetting() && isNetworkDirect && state.controllerInfo?.isAccessInNormalUsing ?: false
        toolbarMenuSystemLogs?.isVisible = isSystemLogsVisible
        toolbarMenuNotification?.isVisible = isNotificationVisible

        if (isSystemLogsVisible || isNotificationVisible) {
            // The icons are loaded from the UI-mode context, so they match the dark or light
            // rendering chosen for the player.
            val bgContext = playerState.contextByUiMode ?: this
            toolbarMenuNotification?.icon = ContextCompat.getDrawable(bgContext, if (state.pushNotificationEnable) R.drawable.icon_dashboard_push_on else R.drawable.icon_dashboard_push_off)
            toolbarMenuSystemLogs?.icon = ContextCompat.getDrawable(bgContext, R.drawable.ic_dashboard_menu_systemlog)
        }

        // Card registration is checked on every tab. It needs a direct connection, a config not
        // adopted by UID, device support for card registration and the NFC card edit scope.
        val isCardRegisterVisible = isNetworkDirect && accessConfig != null && !accessConfig.isAdoptedByUid() && AppUtils.canRegisterCard() && scopesValidator.canEditAccessNfcCard()
        toolbarMenuAddCard?.isVisible = isCardRegisterVisible

        toolbarMenuAdd?.apply {
            // The add item shows only on the users tab, and only when the user may add users or
            // edit visitors.
            isVisible = isOnUsersTab && (scopesValidator.canAddUser() || scopesValidator.canEditAccessVisitor())
        }
    }

    private fun initToolbar() {
        // The toolbar becomes the action bar so the options menu is inflated into it. The built-in
        // title is turned off because the console button and tvToolbarTitle show the title.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.navigationIcon = null
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(this, R.drawable.icon_add_black)
    }

    /**
     * The chosen mode is night unless the system is light and the player is hidden. Examples:
     * system light with the player hidden gives NIGHT_NO; system light with the player shown gives
     * NIGHT_YES; system dark gives NIGHT_YES either way. The configuration is a copy, so the
     * activity's own resources are unchanged. Only the derived context goes to the player view
     * model, which makes the contextByUiMode subscription fire.
     */
    private fun refreshContextByUiMode(showPlayerView: Boolean) {
        if (!FlavorsUtils.isMobileFlavors()) {
            return
        }
        val configuration = Configuration(resources.configuration)
        val isCurrentlyNightMode = App.context.isDarkMode()
        configuration.uiMode = (configuration.uiMode
            // 清除原来的uiMode
            and Configuration.UI_MODE_NIGHT_MASK.inv()
            // 如果是播放器，设置为深色模式
                or if (!isCurrentlyNightMode && !showPlayerView) {
            Configuration.UI_MODE_NIGHT_NO
        } else {
            Configuration.UI_MODE_NIGHT_YES
        })

        val after = configuration.uiMode

        Timber.d("refreshShowPlayerView ui mode showPlayerView $showPlayerView after: $after  isCurrentlyNightMode: $isCurrentlyNightMode")
        playerViewModel.refreshContextByUiMode(createConfigurationContext(configuration))
    }

    /**
     * Each getter looks the item up on every access and returns null while the toolbar menu is not
     * inflated, which is why refreshToolbarItem uses ?. on all of them.
     */
    private val toolbarMenuSearch: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.menu_search)

    private val toolbarMenuOptions: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.menu_options)

    private val toolbarMenuSystemLogs: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.menu_systemlog)

    private val toolbarMenuNotification: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.menu_notification)

    private val toolbarMenuAdd: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.menu_add_action)

    private val toolbarMenuAddCard: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.menu_add_card_action)

    override fun onDestroy() {
        // The dialog queue is cleared before teardown so no queued action runs against a destroyed
        // activity. After that, the update manager is reset, pending handler messages are dropped,
        // and the singleton service launcher is destroyed if Router returns one.
        dialogQueue.clear()
        updateManager.reset()
        handler.removeCallbacksAndMessages(null)
        Router.getService(IMainServiceLauncher::class.java, "/singleton", applicationContext)?.destroy()
        super.onDestroy()
    }

    /**
     * The handler posts to the main looper; onDestroy removes everything still pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 点击当前获得焦点的输入框以外的区域时，清除焦点并收起软键盘
        val focusView = currentFocus
        // The event is always passed on to super afterwards, so the tap that clears focus still
        // reaches the view under it.
        if (focusView is EditText) {
            val globalRect = Rect()
            focusView.getGlobalVisibleRect(globalRect)
            if (!globalRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                focusView.clearFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // The player resumes and an update check runs each time the screen returns to the
        // foreground.
        playerViewModel.onResume()
        updateManager.checkUpdate(this)
    }

    override fun onPause() {
        super.onPause()
        // The player pauses together with the activity, matching the resume call in onResume.
        playerViewModel.onPaused()
    }
}
